/*
 * Gives typed access to the views of the item_voucher_vault layout: a card container, an icon,
 * eight text views and two edge views, all under a LinearLayout root. bind resolves the twelve
 * children by id in the order the fields are declared. It breaks to a single error path at the
 * first absent one, and only calls the private constructor once all are found. inflate creates the
 * layout, optionally adds it to a parent, and hands the root to bind. rootView is public and is
 * the same object getRoot returns.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ItemVoucherVaultBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a child container and not rootView itself.
   */
  @NonNull
  public final LinearLayout voucherCard;

  @NonNull
  public final ImageView imgVoucherIcon;

  @NonNull
  public final TextView txtVoucherTitle;

  /**
   * Bound separately from txtVoucherTitle; both must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView txtVoucherTitleAlt;

  @NonNull
  public final TextView txtVendorName;

  @NonNull
  public final TextView txtVoucherSubTitle;

  @NonNull
  public final TextView txtVoucherCode;

  @NonNull
  public final TextView txtValidTill;

  @NonNull
  public final TextView txtVoucherStatus;

  @NonNull
  public final TextView txtVoucherAction;

  /**
   * Plain Views, so any widget class can carry these ids.
   */
  @NonNull
  public final View viewLeftEdge;

  @NonNull
  public final View viewRightEdge;

  /**
   * Private; the arguments follow the same order as the field declarations and the lookups in
   * bind.
   */
  private ItemVoucherVaultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout voucherCard, @NonNull ImageView imgVoucherIcon, @NonNull TextView txtVoucherTitle, @NonNull TextView txtVoucherTitleAlt, @NonNull TextView txtVendorName, @NonNull TextView txtVoucherSubTitle, @NonNull TextView txtVoucherCode, @NonNull TextView txtValidTill, @NonNull TextView txtVoucherStatus, @NonNull TextView txtVoucherAction, @NonNull View viewLeftEdge, @NonNull View viewRightEdge) {
    this.rootView = rootView;
    this.voucherCard = voucherCard;
    this.imgVoucherIcon = imgVoucherIcon;
    this.txtVoucherTitle = txtVoucherTitle;
    this.txtVoucherTitleAlt = txtVoucherTitleAlt;
    this.txtVendorName = txtVendorName;
    this.txtVoucherSubTitle = txtVoucherSubTitle;
    this.txtVoucherCode = txtVoucherCode;
    this.txtValidTill = txtValidTill;
    this.txtVoucherStatus = txtVoucherStatus;
    this.txtVoucherAction = txtVoucherAction;
    this.viewLeftEdge = viewLeftEdge;
    this.viewRightEdge = viewRightEdge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching is a separate step so bind receives the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.item_voucher_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherVaultBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // Each of the twelve lookups follows the same steps: set id, search, break on null.
    missingId: {
      id = R.id.voucherCard;
      // The view with this id must be a LinearLayout; otherwise the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout voucherCard = ViewBindings.findChildViewById(rootView, id);
      if (voucherCard == null) {
        break missingId;
      }

      id = R.id.imgVoucherIcon;
      ImageView imgVoucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherIcon == null) {
        break missingId;
      }

      id = R.id.txtVoucherTitle;
      TextView txtVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherTitle == null) {
        break missingId;
      }

      id = R.id.txtVoucherTitleAlt;
      TextView txtVoucherTitleAlt = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherTitleAlt == null) {
        break missingId;
      }

      id = R.id.txtVendorName;
      TextView txtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorName == null) {
        break missingId;
      }

      id = R.id.txtVoucherSubTitle;
      TextView txtVoucherSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVoucherCode;
      TextView txtVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherCode == null) {
        break missingId;
      }

      id = R.id.txtValidTill;
      TextView txtValidTill = ViewBindings.findChildViewById(rootView, id);
      if (txtValidTill == null) {
        break missingId;
      }

      id = R.id.txtVoucherStatus;
      TextView txtVoucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherStatus == null) {
        break missingId;
      }

      id = R.id.txtVoucherAction;
      TextView txtVoucherAction = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherAction == null) {
        break missingId;
      }

      id = R.id.viewLeftEdge;
      View viewLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftEdge == null) {
        break missingId;
      }

      // Last check; if only this view is absent, the eleven before it are found first and the
      // error names viewRightEdge.
      id = R.id.viewRightEdge;
      View viewRightEdge = ViewBindings.findChildViewById(rootView, id);
      if (viewRightEdge == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ItemVoucherVaultBinding((LinearLayout) rootView, voucherCard, imgVoucherIcon, txtVoucherTitle, txtVoucherTitleAlt, txtVendorName, txtVoucherSubTitle, txtVoucherCode, txtValidTill, txtVoucherStatus, txtVoucherAction, viewLeftEdge, viewRightEdge);
    }
    // Example: a layout lacking txtValidTill leaves id at R.id.txtValidTill, so the message ends
    // with that resource's full name and the views from txtVoucherStatus on are never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
