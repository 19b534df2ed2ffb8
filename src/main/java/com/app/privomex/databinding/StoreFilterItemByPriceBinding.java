/*
 * Keeps a LinearLayout as its only view. bind neither inflates nor searches children; it casts the
 * given view, which must be a LinearLayout or ClassCastException is thrown. getRoot returns the
 * stored view.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StoreFilterItemByPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public StoreFilterItemByPriceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFilterItemByPriceBinding bind(@NonNull View rootView) {
        return new StoreFilterItemByPriceBinding((LinearLayout) rootView);
    }
}
