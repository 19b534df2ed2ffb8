/*
 * Binds the change password screen: a LinearLayout root with an included toolbar, three password
 * inputs and a submit button. Only a one-argument inflate exists, and it inflates without a
 * parent. The root's XML layout parameters are therefore not applied, and nothing is attached
 * here. bind looks up the toolbar first, wraps it with ToolbarBasicNewBinding.bind, then checks
 * the inputs and the button.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentChangePasswordBinding implements ViewBinding {

  public final EditText confirmPasswordInput;

  public final EditText currentPasswordInput;

  public final EditText newPasswordInput;

  public final Button submitButton;

  public final ToolbarBasicNewBinding toolbar;

  private final LinearLayout rootView;

  /**
   * The parameter order differs from the field declaration order: the toolbar comes second, and
   * the inputs are current, new, confirm.
   */
  public FragmentChangePasswordBinding(LinearLayout rootView, ToolbarBasicNewBinding toolbar,
      EditText currentPasswordInput, EditText newPasswordInput, EditText confirmPasswordInput,
      Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root is returned detached, with no layout parameters taken
    // from a container.
    View root = inflater.inflate(R.layout.fragment_change_password, null, false);
    return bind(root);
  }

  public static FragmentChangePasswordBinding bind(View rootView) {
    // id holds the lookup in progress, so a break reports the right view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      // Inputs are checked current, new, then confirm. A message naming confirmPasswordInput means
      // the two before it were found.
      id = R.id.currentPasswordInput;
      EditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((LinearLayout) rootView, binding_toolbar,
          currentPasswordInput, newPasswordInput, confirmPasswordInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenation builds the same message text used elsewhere in this package.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
