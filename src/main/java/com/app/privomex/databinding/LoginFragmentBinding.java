/*
 * Holds typed references to the views of the login_fragment layout under a ScrollView root: a
 * nested toolbar binding, the email and password fields, the sign-in and sign-up controls, and the
 * social sign-in views. bind finds each child by id in declaration order, binding the toolbar
 * child through ToolbarBasicNewBinding.bind, and throws naming the first id not found. The root is
 * exposed twice, through getRoot and as rootLayout.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.facebook.login.widget.LoginButton;

public final class LoginFragmentBinding implements ViewBinding {

  /** The root view of this binding. */
  private final ScrollView rootView;

  /**
   * Same object as rootView, set from the same constructor argument.
   */
  public final ScrollView rootLayout;

  /**
   * Nested binding created from the toolbar child view by bind.
   */
  public final ToolbarBasicNewBinding toolbar;

  public final EditText emailEditText;

  public final EditText passwordEditText;

  /**
   * forgotPassword, signInButton, signUp, facebookLogin and googleLogin are plain Views, so any
   * widget class may carry these ids.
   */
  public final View forgotPassword;

  public final View signInButton;

  public final View signUp;

  /** Facebook's own button, clicked by the app's facebook button. */
  public final LoginButton loginButton;

  public final View facebookLogin;

  public final View googleLogin;

  /**
   * Public and unchecked; bind is the path that confirms each view exists before calling this.
   */
  public LoginFragmentBinding(ScrollView rootView, ToolbarBasicNewBinding toolbar,
      EditText emailEditText, EditText passwordEditText, View forgotPassword, View signInButton,
      View signUp, LoginButton loginButton, View facebookLogin, View googleLogin) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.toolbar = toolbar;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.forgotPassword = forgotPassword;
    this.signInButton = signInButton;
    this.signUp = signUp;
    this.loginButton = loginButton;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching is separate so bind receives the inflated
    // ScrollView rather than parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before the email field is checked, so any exception ToolbarBasicNewBinding.bind
      // raises comes before later ids are searched.
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      View forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.signInButton;
      View signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUp;
      View signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.loginButton;
      // The view with this id must be a LoginButton; a plain button there would throw
      // ClassCastException at this assignment.
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.facebookLogin;
      View facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      View googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      // Needs a ScrollView root; the cast gives the value that becomes both rootView and
      // rootLayout.
      return new LoginFragmentBinding((ScrollView) rootView, binding_toolbar, emailEditText,
          passwordEditText, forgotPassword, signInButton, signUp, loginButton, facebookLogin,
          googleLogin);
    }
    // Example: if only googleLogin is absent, all eight earlier lookups succeed and the message
    // names googleLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
