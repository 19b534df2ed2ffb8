/*
 * Holds a LinearLayout root and no child views. bind only casts the given view, so passing any
 * other view type throws ClassCastException, and getRoot hands back the same object.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StoreFavouriteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public StoreFavouriteItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFavouriteItemBinding bind(@NonNull View rootView) {
        return new StoreFavouriteItemBinding((LinearLayout) rootView);
    }
}
