/*
 * Holds only a RelativeLayout root. No descendants are looked up, so binding cannot fail for a
 * missing id.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemMatchPredectionBinding implements ViewBinding {

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ItemMatchPredectionBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The explicit check throws a NullPointerException naming rootView before the cast; a view of
   * another class throws ClassCastException instead.
   */
  public static ItemMatchPredectionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMatchPredectionBinding((RelativeLayout) rootView);
  }
}
