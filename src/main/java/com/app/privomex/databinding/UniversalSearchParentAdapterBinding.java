/*
 * Holds a ConstraintLayout root only, and getRoot returns the stored root. bind does no child
 * lookups and simply casts, so it accepts any ConstraintLayout whatever it contains and throws
 * ClassCastException for other view types.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UniversalSearchParentAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public UniversalSearchParentAdapterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchParentAdapterBinding bind(@NonNull View rootView) {
        return new UniversalSearchParentAdapterBinding((ConstraintLayout) rootView);
    }
}
