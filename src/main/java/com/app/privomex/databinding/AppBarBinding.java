/*
 * Binds a Toolbar root and its one required title text view. bind looks the title up by id and
 * throws NullPointerException naming the id when it is absent. The toolbar field and rootView hold
 * the same Toolbar.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class AppBarBinding implements ViewBinding {

  public final CustomFontTextView titleText;

  public final Toolbar toolbar;

  /** The root view of this binding. */
  private final Toolbar rootView;

  public AppBarBinding(Toolbar toolbar, CustomFontTextView customFontTextView) {
    this.rootView = toolbar;
    this.toolbar = toolbar;
    this.titleText = customFontTextView;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static AppBarBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppBarBinding((Toolbar) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
