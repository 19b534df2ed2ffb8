/*
 * Holds typed references to the views of the signup_fragment layout, so callers can use those
 * views without doing their own id lookups. inflate builds the view tree and passes it to bind.
 * bind finds each required child by id and stops at the first one that is missing. Otherwise it
 * wraps all of them in one instance whose getRoot returns the top-level ScrollView.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class SignupFragmentBinding implements ViewBinding {

  /**
   * Nested binding for the included toolbar, built from the view found under the toolbar id; the
   * toolbar's own children are reached through it, not through fields here.
   */
  public final ToolbarBasicNewBinding toolbar;

  public final LinearLayout layout;

  public final EditText firstName;

  public final EditText lastName;

  public final EditText phone;

  public final EditText email;

  public final EditText password;

  public final EditText confirmPassword;

  public final Button submitButton;

  /**
   * This field is private, so outside code reaches the top-level ScrollView only through getRoot.
   */
  private final ScrollView rootView;

  public SignupFragmentBinding(ScrollView rootView, ToolbarBasicNewBinding toolbar, LinearLayout layout, EditText firstName, EditText lastName, EditText phone, EditText email, EditText password, EditText confirmPassword, Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layout = layout;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phone = phone;
    this.email = email;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.submitButton = submitButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static SignupFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false, so parent still supplies layout
   * parameters, and is then added by hand. Because of that, parent must be non-null whenever
   * attachToParent is true, or addView fails.
   */
  public static SignupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null wins. For example, if both email and password
   * were absent, the exception would name email only. id is reassigned before every lookup, so the
   * failure path after the labelled block always names the view that failed.
   */
  public static SignupFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      ToolbarBasicNewBinding toolbar = ToolbarBasicNewBinding.bind(toolbar_view);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new SignupFragmentBinding((ScrollView) rootView, toolbar, layout, firstName, lastName, phone, email, password, confirmPassword, submitButton);
    }
    // Converts the numeric id back to its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
