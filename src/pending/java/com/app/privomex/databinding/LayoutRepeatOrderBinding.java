package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRepeatOrderBinding implements ViewBinding {
    public final EditText firstInput;
    public final EditText secondInput;

    public LayoutRepeatOrderBinding(EditText editText, EditText editText2) {
        this.firstInput = editText;
        this.secondInput = editText2;
    }

    public static LayoutRepeatOrderBinding bind(View view) {
        int i = 2131427816;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131427816);
        if (editText != null) {
            i = 2131427830;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131427830);
            if (editText2 != null) {
                // the root view is expected to be a LinearLayout
                LinearLayout linearLayout = (LinearLayout) view;
                return new LayoutRepeatOrderBinding(editText, editText2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
