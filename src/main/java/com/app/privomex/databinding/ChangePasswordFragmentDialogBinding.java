/*
 * Inflates or binds the change-password dialog layout: a LinearLayout root holding a title, a
 * password input and a submit text, all required. inflate creates the tree without a parent and
 * passes it to bind, which fills every field or throws.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ChangePasswordFragmentDialogBinding implements ViewBinding {

  public final EditText passwordInput;

  public final LinearLayout rootView;

  public final CustomFontTextView submitText;

  public final CustomFontTextView titleText;

  public ChangePasswordFragmentDialogBinding(LinearLayout linearLayout, CustomFontTextView customFontTextView, EditText editText, CustomFontTextView customFontTextView2) {
    this.rootView = linearLayout;
    this.titleText = customFontTextView;
    this.passwordInput = editText;
    this.submitText = customFontTextView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChangePasswordFragmentDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, so its layout_
    // attributes take effect only once a caller adds it to a parent. The view is not attached
    // anywhere here.
    View root = inflater.inflate(R.layout.change_password_fragment_dialog, null, false);
    return bind(root);
  }

  public static ChangePasswordFragmentDialogBinding bind(View rootView) {
    int id;
    // If passwordInput is missing, id still holds R.id.passwordInput when the block is left, and
    // the exception text is built from that id's resource name.
    missingId: {
      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submitText;
      CustomFontTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new ChangePasswordFragmentDialogBinding((LinearLayout) rootView, titleText,
          passwordInput, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
