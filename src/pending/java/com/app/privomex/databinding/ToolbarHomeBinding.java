package com.app.foodmandu.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ToolbarHomeBinding implements ViewBinding {
    @NonNull
    public final CustomFontTextView customFontTextView;

    public ToolbarHomeBinding(@NonNull CustomFontTextView customFontTextView) {
        this.customFontTextView = customFontTextView;
    }

    @Override
    @NonNull
    public CustomFontTextView getRoot() {
        return customFontTextView;
    }
}
