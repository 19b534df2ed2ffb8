/*
 * Inflates or binds the delete-account screen: a RelativeLayout root with a delete button, a
 * reason Spinner and an included toolbar that gets its own ToolbarBasicNewBinding. inflate builds
 * the tree and delegates to bind. bind resolves each piece by id and nests the toolbar binding
 * inside this one.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {

  public final Button deleteButton;

  public final Spinner reasonSpinner;

  /**
   * Nested binding built by ToolbarBasicNewBinding.bind from the view found under R.id.toolbar,
   * rather than a plain View.
   */
  public final ToolbarBasicNewBinding toolbar;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public FragmentDeleteAccountBinding(RelativeLayout relativeLayout, Button button, Spinner spinner, ToolbarBasicNewBinding toolbarBasicNewBinding) {
    this.rootView = relativeLayout;
    this.deleteButton = button;
    this.reasonSpinner = spinner;
    this.toolbar = toolbarBasicNewBinding;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View by id and then wrapped. Any exception from
      // ToolbarBasicNewBinding.bind propagates out of this method unchanged, because nothing here
      // catches it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      return new FragmentDeleteAccountBinding((RelativeLayout) rootView, deleteButton,
          reasonSpinner, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
