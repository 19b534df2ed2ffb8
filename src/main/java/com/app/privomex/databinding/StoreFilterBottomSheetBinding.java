/*
 * Binds the store_filter_bottom_sheet layout, whose LinearLayout root holds a close image, sort
 * and brand sections with chip groups, two switches, and clear and apply buttons. inflate builds
 * the tree, and bind looks up all eleven children by id in field order. It returns one instance
 * holding them, or throws a NullPointerException with the name of the first missing id. Nested
 * views such as sortLayout and sortChipGroup are found by separate lookups, so each must carry its
 * own id in the layout.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.google.android.material.chip.ChipGroup;

public final class StoreFilterBottomSheetBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout sortLayout;

  /**
   * A Material ChipGroup. The chips inside it have no fields here, so they are reached through
   * this group.
   */
  @NonNull
  public final ChipGroup sortChipGroup;

  @NonNull
  public final LinearLayout brandLayout;

  /**
   * A ScrollView child located by id. The brandChipGroup field holds a view found by its own
   * lookup, not through this one.
   */
  @NonNull
  public final ScrollView brandScrollView;

  @NonNull
  public final ChipGroup brandChipGroup;

  /**
   * soldOutSwitch and clearToggle are both SwitchCompat views, and each is found independently by
   * its own id.
   */
  @NonNull
  public final SwitchCompat soldOutSwitch;

  @NonNull
  public final SwitchCompat clearToggle;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button applyButton;

  /**
   * The constructor is private, so instances are built only by bind, once all eleven children have
   * been found.
   */
  private StoreFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout sortLayout, @NonNull ChipGroup sortChipGroup, @NonNull LinearLayout brandLayout, @NonNull ScrollView brandScrollView, @NonNull ChipGroup brandChipGroup, @NonNull SwitchCompat soldOutSwitch, @NonNull SwitchCompat clearToggle, @NonNull Button clearButton, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.contentLayout = contentLayout;
    this.sortLayout = sortLayout;
    this.sortChipGroup = sortChipGroup;
    this.brandLayout = brandLayout;
    this.brandScrollView = brandScrollView;
    this.brandChipGroup = brandChipGroup;
    this.soldOutSwitch = soldOutSwitch;
    this.clearToggle = clearToggle;
    this.clearButton = clearButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which gives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the failure path, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortChipGroup;
      ChipGroup sortChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortChipGroup == null) {
        break missingId;
      }

      id = R.id.brandLayout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brandScrollView;
      ScrollView brandScrollView = ViewBindings.findChildViewById(rootView, id);
      if (brandScrollView == null) {
        break missingId;
      }

      id = R.id.brandChipGroup;
      ChipGroup brandChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandChipGroup == null) {
        break missingId;
      }

      id = R.id.soldOutSwitch;
      SwitchCompat soldOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soldOutSwitch == null) {
        break missingId;
      }

      id = R.id.clearToggle;
      SwitchCompat clearToggle = ViewBindings.findChildViewById(rootView, id);
      if (clearToggle == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        // This is the last required check. If only applyButton were absent, the ten lookups before
        // it would succeed and the message would name applyButton.
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new StoreFilterBottomSheetBinding((LinearLayout) rootView, closeImageView, contentLayout, sortLayout, sortChipGroup, brandLayout, brandScrollView, brandChipGroup, soldOutSwitch, clearToggle, clearButton, applyButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
