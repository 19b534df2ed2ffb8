/*
 * Binds the rider tip bottom sheet: a close icon, five tip choices, a custom tip entry field and a
 * submit button. Each choice comes as a LinearLayout row paired with its RadioButton, so callers
 * can react to taps on the row and set the button's checked state. inflate creates the tree and
 * hands it to bind, which checks all thirteen child ids in turn. bind returns a complete binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class BottomSheetAddRiderTipBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * Despite its name, this is an ImageView, not a Button; click handling has to be attached to it
   * as a plain view.
   */
  public final ImageView btnDone;

  /**
   * Rows and radio buttons are separate lookups, so each row and each button must carry its own id
   * in the layout.
   */
  public final LinearLayout llNoTip;

  public final RadioButton rbNoTip;

  public final LinearLayout llRs20;

  public final RadioButton rbRs20;

  public final LinearLayout llRs50;

  public final RadioButton rbRs50;

  public final LinearLayout llRs100;

  public final RadioButton rbRs100;

  public final LinearLayout llRs150;

  public final RadioButton rbRs150;

  /**
   * Free text entry for a custom tip amount; no input rules are applied in this class.
   */
  public final EditText etCustomEnterTip;

  public final Button btnSubmit;

  /**
   * Public constructor: callers can pass views directly, bypassing the null checks that bind
   * performs.
   */
  public BottomSheetAddRiderTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDone, @NonNull LinearLayout llNoTip, @NonNull RadioButton rbNoTip, @NonNull LinearLayout llRs20, @NonNull RadioButton rbRs20, @NonNull LinearLayout llRs50, @NonNull RadioButton rbRs50, @NonNull LinearLayout llRs100, @NonNull RadioButton rbRs100, @NonNull LinearLayout llRs150, @NonNull RadioButton rbRs150, @NonNull EditText etCustomEnterTip, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llNoTip = llNoTip;
    this.rbNoTip = rbNoTip;
    this.llRs20 = llRs20;
    this.rbRs20 = rbRs20;
    this.llRs50 = llRs50;
    this.rbRs50 = rbRs50;
    this.llRs100 = llRs100;
    this.rbRs100 = rbRs100;
    this.llRs150 = llRs150;
    this.rbRs150 = rbRs150;
    this.etCustomEnterTip = etCustomEnterTip;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddRiderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddRiderTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the sheet's own root; it is added to parent afterwards
    // only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_add_rider_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddRiderTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If, for example, both rbRs50 and btnSubmit are missing,
    // the break happens at rbRs50, and that is the id reported.
    missingId: {
      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.llNoTip;
      LinearLayout llNoTip = ViewBindings.findChildViewById(rootView, id);
      if (llNoTip == null) {
        break missingId;
      }

      id = R.id.rbNoTip;
      RadioButton rbNoTip = ViewBindings.findChildViewById(rootView, id);
      if (rbNoTip == null) {
        break missingId;
      }

      id = R.id.llRs20;
      LinearLayout llRs20 = ViewBindings.findChildViewById(rootView, id);
      if (llRs20 == null) {
        break missingId;
      }

      id = R.id.rbRs20;
      RadioButton rbRs20 = ViewBindings.findChildViewById(rootView, id);
      if (rbRs20 == null) {
        break missingId;
      }

      id = R.id.llRs50;
      LinearLayout llRs50 = ViewBindings.findChildViewById(rootView, id);
      if (llRs50 == null) {
        break missingId;
      }

      id = R.id.rbRs50;
      RadioButton rbRs50 = ViewBindings.findChildViewById(rootView, id);
      if (rbRs50 == null) {
        break missingId;
      }

      id = R.id.llRs100;
      LinearLayout llRs100 = ViewBindings.findChildViewById(rootView, id);
      if (llRs100 == null) {
        break missingId;
      }

      id = R.id.rbRs100;
      RadioButton rbRs100 = ViewBindings.findChildViewById(rootView, id);
      if (rbRs100 == null) {
        break missingId;
      }

      id = R.id.llRs150;
      LinearLayout llRs150 = ViewBindings.findChildViewById(rootView, id);
      if (llRs150 == null) {
        break missingId;
      }

      id = R.id.rbRs150;
      RadioButton rbRs150 = ViewBindings.findChildViewById(rootView, id);
      if (rbRs150 == null) {
        break missingId;
      }

      id = R.id.etCustomEnterTip;
      EditText etCustomEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (etCustomEnterTip == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Every one of the thirteen children was found non-null before this line. The cast needs the
      // root to be a LinearLayout.
      return new BottomSheetAddRiderTipBinding((LinearLayout) rootView, btnDone, llNoTip, rbNoTip, llRs20, rbRs20, llRs50, rbRs50, llRs100, rbRs100, llRs150, rbRs150, etCustomEnterTip, btnSubmit);
    }
    // Only a break reaches this point; the id left from the failed lookup is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
