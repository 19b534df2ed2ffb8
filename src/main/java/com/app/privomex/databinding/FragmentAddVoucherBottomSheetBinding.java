/*
 * Inflates or binds the add-voucher bottom sheet: a RelativeLayout root with an apply button, a
 * voucher input and a close icon. inflate builds the tree and passes its root to bind. bind looks
 * up the three children by id and constructs the binding only when all of them are present.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentAddVoucherBottomSheetBinding implements ViewBinding {

    public final Button applyButton;

    public final ImageView closeIcon;

    public final EditText voucherInput;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

    public FragmentAddVoucherBottomSheetBinding(
            RelativeLayout relativeLayout,
            Button button,
            EditText editText,
            ImageView imageView) {
    this.rootView = relativeLayout;
        this.applyButton = button;
        this.voucherInput = editText;
        this.closeIcon = imageView;
    }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAddVoucherBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the sheet's own root rather than parent. The
    // optional addView then attaches it, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_add_voucher_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddVoucherBottomSheetBinding bind(View rootView) {
    int id;
    // Lookup order is applyButton, voucherInput, closeIcon. A missing voucherInput leaves id at
    // R.id.voucherInput, and closeIcon is never searched.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.voucherInput;
      EditText voucherInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherInput == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new FragmentAddVoucherBottomSheetBinding((RelativeLayout) rootView, applyButton,
          voucherInput, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
