/*
 * Binds the order summary bottom sheet: a close icon, a pair of yes and no options, an error row
 * for selection, a remarks area with a note field and text, and a confirm button. inflate builds
 * the tree and passes its root to bind. bind looks up all eight children in a fixed order and
 * stops at the first one missing. All references are set once in the constructor and never
 * reassigned.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class BottomSheetOrderSummaryBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ImageView closeImageView;

  /**
   * The yes and no options are TextViews, not radio buttons, so any selected state has to be
   * tracked by the caller.
   */
  public final TextView yesOption;

  public final TextView noOption;

  /**
   * Kept as its own field so callers can show or hide the error row without touching the options.
   */
  public final LinearLayout selectionErrorLayout;

  public final LinearLayout remarksLayout;

  public final EditText noteEditText;

  public final TextView remarksTextView;

  public final Button confirmButton;

  /**
   * Public, unlike the private constructors of some sibling bindings; views passed here skip
   * bind's lookup checks.
   */
  public BottomSheetOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView, @NonNull TextView yesOption, @NonNull TextView noOption, @NonNull LinearLayout selectionErrorLayout, @NonNull LinearLayout remarksLayout, @NonNull EditText noteEditText, @NonNull TextView remarksTextView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.yesOption = yesOption;
    this.noOption = noOption;
    this.selectionErrorLayout = selectionErrorLayout;
    this.remarksLayout = remarksLayout;
    this.noteEditText = noteEditText;
    this.remarksTextView = remarksTextView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the inflater returns the layout root; attaching, when requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_order_summary, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The block label is the target for every failed lookup; id is assigned first at each step so
    // the failure site is kept.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.yesOption;
      TextView yesOption = ViewBindings.findChildViewById(rootView, id);
      if (yesOption == null) {
        break missingId;
      }

      id = R.id.noOption;
      TextView noOption = ViewBindings.findChildViewById(rootView, id);
      if (noOption == null) {
        break missingId;
      }

      id = R.id.selectionErrorLayout;
      LinearLayout selectionErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionErrorLayout == null) {
        break missingId;
      }

      id = R.id.remarksLayout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      TextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast expects a LinearLayout root and fails
      // with ClassCastException otherwise.
      return new BottomSheetOrderSummaryBinding((LinearLayout) rootView, closeImageView, yesOption, noOption, selectionErrorLayout, remarksLayout, noteEditText, remarksTextView, confirmButton);
    }
    // Converts the id of the view that was not found into its resource name, so the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
