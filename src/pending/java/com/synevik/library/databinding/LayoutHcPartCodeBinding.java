package com.synevik.library.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutHcPartCodeBinding implements ViewBinding {

    public final AppCompatTextView codeText;

    public LayoutHcPartCodeBinding(AppCompatTextView codeText) {
        this.codeText = codeText;
    }
}
