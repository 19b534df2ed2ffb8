package com.synevik.library.databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFabDownBinding implements ViewBinding {

    public final AppCompatTextView labelView;

    public final AppCompatImageButton fabButton;

    public LayoutFabDownBinding(AppCompatTextView labelView,
                                AppCompatImageButton fabButton) {
        this.labelView = labelView;
        this.fabButton = fabButton;
    }
}
