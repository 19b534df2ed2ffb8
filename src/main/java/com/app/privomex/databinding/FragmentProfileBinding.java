/*
 * Binds the profile edit screen: a RelativeLayout root with a save button, first name, last name
 * and phone inputs, a profile image, an included toolbar and a delete-account text. bind looks up
 * the seven views in order and wraps the toolbar include with ToolbarBasicNewBinding.bind, the
 * same nested binding type the change password screen uses. Some field names differ from the ids
 * looked up: the toolbar field comes from the id profileToolbar, and the delete-account text from
 * the id deleteAccount.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileBinding implements ViewBinding {

  public final Button saveButton;

  public final EditText firstName;

  public final EditText lastName;

  public final EditText phone;

  public final RoundedImageView profileImage;

  /**
   * Filled from the include with the id profileToolbar, not from an id named toolbar.
   */
  public final ToolbarBasicNewBinding toolbar;

  /**
   * Filled from the id deleteAccount.
   */
  public final TextView deleteAccountView;

  private final RelativeLayout rootView;

  /**
   * Public and unchecked; bind is what guarantees that every view exists.
   */
  public FragmentProfileBinding(RelativeLayout rootView, Button saveButton, EditText firstName, EditText lastName, EditText phone, RoundedImageView profileImage, ToolbarBasicNewBinding toolbar, TextView deleteAccountView) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phone = phone;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
    this.deleteAccountView = deleteAccountView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout parameters; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    // id tracks the lookup in progress, so the error can name the missing view.
    int id;
    missingId: {
      // saveButton is checked first, so a layout missing both the save button and a name field
      // reports only the save button.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profileImage;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The required id is profileToolbar. A missing include therefore reports that name, even
      // though the field is called toolbar.
      id = R.id.profileToolbar;
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      // The wrapper is built before the last lookup, so ToolbarBasicNewBinding.bind runs even if
      // deleteAccount turns out to be missing.
      ToolbarBasicNewBinding toolbar = ToolbarBasicNewBinding.bind(toolbar_view);

      id = R.id.deleteAccount;
      TextView deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, unlike the LinearLayout roots of most sibling
      // screens.
      return new FragmentProfileBinding((RelativeLayout) rootView, saveButton, firstName, lastName, phone, profileImage, toolbar, deleteAccountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id's resource name is appended to the message.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
