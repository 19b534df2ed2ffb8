/*
 * Binds a layout whose root View is also exposed as the public field separatorView, so getRoot and
 * that field give the same object. bind accepts any view and performs no child lookups.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeSeparatorBinding implements ViewBinding {
    public final View separatorView;

    public LayoutHomeSeparatorBinding(View view) {
        this.separatorView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return separatorView;
    }

    @NonNull
    public static LayoutHomeSeparatorBinding bind(@NonNull View rootView) {
        return new LayoutHomeSeparatorBinding((View) rootView);
    }
}
