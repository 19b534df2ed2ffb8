package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class LayoutOrderDeliveryDetailBinding implements ViewBinding {
    public final CustomFontTextView labelText;
    public final CustomFontTextView valueText;

    public LayoutOrderDeliveryDetailBinding(CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2) {
        this.labelText = customFontTextView;
        this.valueText = customFontTextView2;
    }
}
