/*
 * Inflates or binds the important-note step of account deletion: a RelativeLayout root with a
 * continue button, an agreement CheckBox, a RecyclerView of notes and an included toolbar. inflate
 * creates the tree and passes it to bind. bind resolves the four pieces by id and wraps the
 * toolbar view in its own ToolbarBasicNewBinding.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentDeleteAccountImportantNoteBinding implements ViewBinding {

  public final CheckBox agreeCheckBox;

  public final Button continueButton;

  public final RecyclerView noteList;

  public final ToolbarBasicNewBinding toolbar;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public FragmentDeleteAccountImportantNoteBinding(RelativeLayout relativeLayout, Button button, CheckBox checkBox, RecyclerView recyclerView, ToolbarBasicNewBinding toolbarBasicNewBinding) {
    this.rootView = relativeLayout;
    this.continueButton = button;
    this.agreeCheckBox = checkBox;
    this.noteList = recyclerView;
    this.toolbar = toolbarBasicNewBinding;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountImportantNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflate against parent without attaching, so the returned view is the layout root with
    // parent-derived layout params. Attach manually only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_delete_account_important_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountImportantNoteBinding bind(View rootView) {
    int id;
    // Checks run continueButton, agreeCheckBox, noteList, toolbar. The toolbar is wrapped only
    // after all three plain views are found, so if both noteList and toolbar are missing, the
    // message names noteList.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.noteList;
      RecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      return new FragmentDeleteAccountImportantNoteBinding((RelativeLayout) rootView,
          continueButton, agreeCheckBox, noteList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
