/*
 * Binds an androidx Toolbar to one ImageView and one TextView beneath it. With no inflate method,
 * the caller passes an existing root to bind, which requires both children and throws naming the
 * first absent one.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ToolbarOrderDetailNewBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ToolbarOrderDetailNewBinding(@NonNull Toolbar rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarOrderDetailNewBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // imageView is checked before textView, so when both are absent the error names imageView.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The Toolbar cast runs only after both lookups succeed, so a missing child is
            // reported even when the root type is also wrong.
            return new ToolbarOrderDetailNewBinding((Toolbar) rootView, imageView, textView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
