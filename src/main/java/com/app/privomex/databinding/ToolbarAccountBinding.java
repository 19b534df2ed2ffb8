/*
 * Uses a single ImageView as the whole binding. getRoot returns that view and bind only casts its
 * argument, so any root that is not an ImageView fails with ClassCastException.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarAccountBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    public ToolbarAccountBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return imageView;
    }

    @NonNull
    public static ToolbarAccountBinding bind(@NonNull View rootView) {
        return new ToolbarAccountBinding((ImageView) rootView);
    }
}
