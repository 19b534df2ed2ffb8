/*
 * Wraps an existing RelativeLayout as a binding with no child views. The root field is private and
 * reached through getRoot, and bind only casts, failing with ClassCastException for any other view
 * type.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRestaurantBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public ToolbarRestaurantBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRestaurantBinding bind(@NonNull View rootView) {
        return new ToolbarRestaurantBinding((RelativeLayout) rootView);
    }
}
