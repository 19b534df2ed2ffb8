/*
 * Wraps a LinearLayout as the root of a binding with no child views. The field is private and
 * reached only through getRoot, and bind casts its argument, so other view types raise
 * ClassCastException.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StoreFilterItemByBrandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public StoreFilterItemByBrandBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFilterItemByBrandBinding bind(@NonNull View rootView) {
        return new StoreFilterItemByBrandBinding((LinearLayout) rootView);
    }
}
