/*
 * Binds the cart_deliver_to_fragment_new layout to typed fields: eight EditTexts, a toolbar
 * include, two TextViews, a SwitchCompat, a NestedScrollView and a Button. inflate creates the
 * view tree and passes it to bind, which resolves thirteen required children in a fixed order and
 * throws on the first one missing. One more view, mapClickView, is not among them: the constructor
 * fetches it itself with findViewById, so it is optional and may be null.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class CartDeliverToFragmentNewBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final Button btnSave;

  public final EditText edAddressDn;

  public final EditText edAddrType;

  public final EditText edFirstName;

  public final EditText edLastName;

  public final EditText edOrganization;

  public final EditText edPhone1;

  public final EditText edPhone2;

  /**
   * Wraps the view under R.id.lyt_toolbar in its own binding class instead of exposing the raw
   * view.
   */
  public final ToolbarOrderDetailBinding lytToolbar;

  public final TextView locationTextView;

  public final TextView submitButtonTextView;

  public final SwitchCompat switchCompat;

  public final NestedScrollView userAddressDetailNestedScrollView;

  /**
   * Optional view set in the constructor rather than in bind. A layout without R.id.mapClickView
   * still binds, and this field is then null, so check it before use.
   */
  public final View mapClickView;

  /**
   * Takes every required view from bind. mapClickView is not a parameter and is looked up from
   * rootView below, a search that covers the whole tree including rootView itself.
   */
  public CartDeliverToFragmentNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText edAddressDn, @NonNull EditText edAddrType, @NonNull EditText edFirstName, @NonNull EditText edLastName, @NonNull EditText edOrganization, @NonNull EditText edPhone1, @NonNull EditText edPhone2, @NonNull ToolbarOrderDetailBinding lytToolbar, @NonNull TextView locationTextView, @NonNull TextView submitButtonTextView, @NonNull SwitchCompat switchCompat, @NonNull NestedScrollView userAddressDetailNestedScrollView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edAddressDn = edAddressDn;
    this.edAddrType = edAddrType;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edOrganization = edOrganization;
    this.edPhone1 = edPhone1;
    this.edPhone2 = edPhone2;
    this.lytToolbar = lytToolbar;
    this.locationTextView = locationTextView;
    this.submitButtonTextView = submitButtonTextView;
    this.switchCompat = switchCompat;
    this.userAddressDetailNestedScrollView = userAddressDetailNestedScrollView;
    this.mapClickView = rootView.findViewById(R.id.mapClickView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDeliverToFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDeliverToFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done with addView only when asked, and a
    // true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.cart_deliver_to_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDeliverToFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the children of rootView and their descendants. The
    // labeled block lets one shared exit handle every missing ID, with id holding whichever lookup
    // failed.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_address_dn;
      EditText edAddressDn = ViewBindings.findChildViewById(rootView, id);
      if (edAddressDn == null) {
        break missingId;
      }

      id = R.id.ed_addr_type;
      EditText edAddrType = ViewBindings.findChildViewById(rootView, id);
      if (edAddrType == null) {
        break missingId;
      }

      id = R.id.ed_first_name;
      EditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.ed_last_name;
      EditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.ed_organization;
      EditText edOrganization = ViewBindings.findChildViewById(rootView, id);
      if (edOrganization == null) {
        break missingId;
      }

      id = R.id.ed_phone_1;
      EditText edPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (edPhone1 == null) {
        break missingId;
      }

      id = R.id.ed_phone_2;
      EditText edPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (edPhone2 == null) {
        break missingId;
      }

      id = R.id.lyt_toolbar;
      View lytToolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (lytToolbar_view == null) {
        break missingId;
      }
      // Created only after the null check above, so the nested bind is never handed a null view.
      ToolbarOrderDetailBinding lytToolbar = ToolbarOrderDetailBinding.bind(lytToolbar_view);

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.submit_button_text_view;
      TextView submitButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonTextView == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.user_address_detail_nested_scroll_view;
      NestedScrollView userAddressDetailNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (userAddressDetailNestedScrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new CartDeliverToFragmentNewBinding((LinearLayout) rootView, btnSave, edAddressDn, edAddrType, edFirstName, edLastName, edOrganization, edPhone1, edPhone2, lytToolbar, locationTextView, submitButtonTextView, switchCompat, userAddressDetailNestedScrollView);
    }
    // Example: if ed_phone_2 is absent, lookups through ed_phone_1 succeed, id is left at
    // R.id.ed_phone_2, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
