/*
 * Holds a LinearLayout root and nothing else. bind performs no lookups, so it succeeds for any
 * LinearLayout regardless of its children and throws ClassCastException for other view types.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UniversalSearchChildAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public UniversalSearchChildAdapterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchChildAdapterBinding bind(@NonNull View rootView) {
        return new UniversalSearchChildAdapterBinding((LinearLayout) rootView);
    }
}
