package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBasicNewBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ToolbarBasicNewBinding(@NonNull Toolbar rootView, @NonNull ImageView imageView,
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
    public static ToolbarBasicNewBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = 2131428164;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131429701;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarBasicNewBinding((Toolbar) rootView, imageView, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
