package com.app.foodmandu.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ChangePasswordFragmentDialogBinding implements ViewBinding {

  public final EditText passwordInput;

  public final LinearLayout rootView;

  public final CustomFontTextView submitText;

  public final CustomFontTextView titleText;

  public ChangePasswordFragmentDialogBinding(LinearLayout linearLayout, CustomFontTextView customFontTextView, EditText editText, CustomFontTextView customFontTextView2) {
    this.rootView = linearLayout;
    this.titleText = customFontTextView;
    this.passwordInput = editText;
    this.submitText = customFontTextView2;
  }

}
