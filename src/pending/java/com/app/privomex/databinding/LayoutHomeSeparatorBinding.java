package com.app.foodmandu.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeSeparatorBinding implements ViewBinding {
    public final View separatorView;

    public LayoutHomeSeparatorBinding(View view) {
        this.separatorView = view;
    }
}
