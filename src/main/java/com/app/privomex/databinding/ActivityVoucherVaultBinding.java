/*
 * Binds the voucher vault layout: a toolbar and an add-voucher button taken from included layouts,
 * a list, and a container for vouchers. inflate and bind work as a pair, with bind checking each
 * required id and throwing on the first one missing. Unlike the other bindings, the constructor
 * here is public.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class ActivityVoucherVaultBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ToolbarBasicNewBinding toolbar;

  public final AddVoucherBtnLayoutBinding addVoucher;

  public final RecyclerView recycler;

  public final LinearLayout voucherContainer;

  /**
   * Public, so a binding can also be built from views gathered outside bind, and then none of
   * bind's lookup checks apply.
   */
  public ActivityVoucherVaultBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicNewBinding toolbar, @NonNull AddVoucherBtnLayoutBinding addVoucher, @NonNull RecyclerView recycler, @NonNull LinearLayout voucherContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addVoucher = addVoucher;
    this.recycler = recycler;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherVaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is added manually below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherVaultBinding bind(@NonNull View rootView) {
    int id;
    // Any missing id breaks out of this block with id set to that view, skipping every later
    // lookup.
    missingId: {
      id = R.id.toolbar;
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      // The include root found above becomes the argument to the child binding's own bind, which
      // may throw for that layout's children.
      ToolbarBasicNewBinding toolbar = ToolbarBasicNewBinding.bind(toolbar_view);

      id = R.id.addVoucher;
      View addVoucher_view = ViewBindings.findChildViewById(rootView, id);
      if (addVoucher_view == null) {
        break missingId;
      }
      AddVoucherBtnLayoutBinding addVoucher = AddVoucherBtnLayoutBinding.bind(addVoucher_view);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the cast requires a LinearLayout root.
      return new ActivityVoucherVaultBinding((LinearLayout) rootView, toolbar, addVoucher, recycler, voucherContainer);
    }
    // Resolves the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
