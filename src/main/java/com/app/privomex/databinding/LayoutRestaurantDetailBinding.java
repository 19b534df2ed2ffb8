/*
 * Wraps the FrameLayout root of the layout_restaurant_detail layout without binding any children.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class LayoutRestaurantDetailBinding implements ViewBinding {
    private final FrameLayout rootView;

    public LayoutRestaurantDetailBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRestaurantDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container; no
        // overload takes a parent or attaches.
        View root = inflater.inflate(R.layout.layout_restaurant_detail, null, false);
        return bind(root);
    }

    @NonNull
    public static LayoutRestaurantDetailBinding bind(@NonNull View rootView) {
        // Only casts; a root that is not a FrameLayout throws ClassCastException.
        return new LayoutRestaurantDetailBinding((FrameLayout) rootView);
    }
}
