/*
 * Binds the account screen layout: a LinearLayout root with an included toolbar, a profile image,
 * name, phone and email texts, a phone section, a social login block and six row layouts for
 * profile, orders, address, favourites, wallet and help. inflate passes the inflated tree to bind.
 * bind resolves thirteen ids in field order and stops at the first one missing. The toolbar
 * include is wrapped in its own ToolbarAccountBinding, so its inner views are reached through that
 * object rather than held here. No null annotations are used, but bind never passes a null view to
 * the constructor.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentAccountBinding implements ViewBinding {

  /**
   * Nested binding for the included toolbar; its child views live on that object, not on this
   * class.
   */
  public final ToolbarAccountBinding toolbarBinding;

  /**
   * The view with this id must be a RoundedImageView or a subclass of it. Otherwise the assignment
   * in bind fails with ClassCastException.
   */
  public final RoundedImageView profileImage;

  public final TextView nameText;

  public final LinearLayout phoneSection;

  public final TextView phoneText;

  public final TextView emailText;

  public final LinearLayout socialLoginBlock;

  public final LinearLayout profileRow;

  public final LinearLayout ordersRow;

  public final LinearLayout addressRow;

  public final LinearLayout favouritesRow;

  public final LinearLayout walletRow;

  public final LinearLayout helpRow;

  /**
   * Declared last but assigned first in the constructor. It stays private and is exposed only
   * through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * This constructor is public and performs no checks, so only bind guarantees that every field is
   * non-null.
   */
  public FragmentAccountBinding(LinearLayout rootView, ToolbarAccountBinding toolbarBinding, RoundedImageView profileImage, TextView nameText, LinearLayout phoneSection, TextView phoneText, TextView emailText, LinearLayout socialLoginBlock, LinearLayout profileRow, LinearLayout ordersRow, LinearLayout addressRow, LinearLayout favouritesRow, LinearLayout walletRow, LinearLayout helpRow) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.phoneSection = phoneSection;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.socialLoginBlock = socialLoginBlock;
    this.profileRow = profileRow;
    this.ordersRow = ordersRow;
    this.addressRow = addressRow;
    this.favouritesRow = favouritesRow;
    this.walletRow = walletRow;
    this.helpRow = helpRow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached. addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountBinding bind(View rootView) {
    // id is updated before each lookup, so a break always leaves it naming the view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      // The include is first found as a plain View, so a missing include is caught by the null
      // check before it is wrapped.
      View toolbarBinding_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding_view == null) {
        break missingId;
      }
      // The wrapper is built at once, before any later lookup. Whatever ToolbarAccountBinding.bind
      // does with the toolbar view therefore happens even if a later id turns out to be missing.
      ToolbarAccountBinding toolbarBinding = ToolbarAccountBinding.bind(toolbarBinding_view);

      id = R.id.profileImage;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // phoneSection and phoneText are separate required lookups, each searched from the root, so
      // both ids must be present in the layout.
      id = R.id.phoneSection;
      LinearLayout phoneSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneSection == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.socialLoginBlock;
      LinearLayout socialLoginBlock = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginBlock == null) {
        break missingId;
      }

      // The six rows are checked in this order. For example, with walletRow absent, helpRow is
      // never searched and the message names walletRow.
      id = R.id.profileRow;
      LinearLayout profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      id = R.id.ordersRow;
      LinearLayout ordersRow = ViewBindings.findChildViewById(rootView, id);
      if (ordersRow == null) {
        break missingId;
      }

      id = R.id.addressRow;
      LinearLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.favouritesRow;
      LinearLayout favouritesRow = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRow == null) {
        break missingId;
      }

      id = R.id.walletRow;
      LinearLayout walletRow = ViewBindings.findChildViewById(rootView, id);
      if (walletRow == null) {
        break missingId;
      }

      id = R.id.helpRow;
      LinearLayout helpRow = ViewBindings.findChildViewById(rootView, id);
      if (helpRow == null) {
        break missingId;
      }

      return new FragmentAccountBinding((LinearLayout) rootView, toolbarBinding, profileImage, nameText, phoneSection, phoneText, emailText, socialLoginBlock, profileRow, ordersRow, addressRow, favouritesRow, walletRow, helpRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Plain string concatenation gives the same message as the concat calls used in sibling
    // bindings.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
