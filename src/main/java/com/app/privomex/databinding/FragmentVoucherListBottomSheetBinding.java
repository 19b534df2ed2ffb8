/*
 * Binds a LinearLayout-rooted voucher-list bottom sheet: a close image, a code EditText with an
 * apply button, and containers for the list and for the empty state. inflate creates the view tree
 * and delegates to bind. bind checks the six ids in order and either returns a complete binding or
 * throws a NullPointerException naming the first missing one.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

/**
 * There are no nested bindings here, so every field is a direct child view found by its own id.
 * The root stays private behind getRoot, while the public constructor accepts views already in
 * hand.
 */
public final class FragmentVoucherListBottomSheetBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final EditText codeInput;

  public final Button applyButton;

  public final LinearLayout contentContainer;

  public final RecyclerView voucherList;

  public final LinearLayout emptyContainer;

  public FragmentVoucherListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText codeInput, @NonNull Button applyButton, @NonNull LinearLayout contentContainer, @NonNull RecyclerView voucherList, @NonNull LinearLayout emptyContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.applyButton = applyButton;
    this.contentContainer = contentContainer;
    this.voucherList = voucherList;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind receives the new root and not the parent.
   * attachToParent true then requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentVoucherListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up closeButton through emptyContainer in order. For example, if voucherList is missing,
   * id is left at R.id.voucherList, emptyContainer is never checked, and the message ends with
   * voucherList's full resource name. The cast requires a LinearLayout root.
   */
  @NonNull
  public static FragmentVoucherListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.voucherList;
      RecyclerView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      return new FragmentVoucherListBottomSheetBinding((LinearLayout) rootView, closeButton, codeInput, applyButton, contentContainer, voucherList, emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
