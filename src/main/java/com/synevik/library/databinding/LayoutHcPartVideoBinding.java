/*
 * Wraps an inflated video part layout, a FrameLayout root with one TextView, textContent. inflate
 * inflates detached, adds to the parent on request, and calls bind, which casts the root and looks
 * up textContent with findViewById; the field is null, not an error, when that ID is absent.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class LayoutHcPartVideoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final TextView textContent;

    private LayoutHcPartVideoBinding(@NonNull FrameLayout rootView, TextView textContent) {
        this.rootView = rootView;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcPartVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcPartVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView after inflation, so bind gets the new root, and a
        // null parent with a true flag throws.
        View root = inflater.inflate(R.layout.layout_hc_part_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcPartVideoBinding bind(@NonNull View view) {
        FrameLayout rootView = (FrameLayout) view;
        TextView textContent = rootView.findViewById(R.id.textContent);
        return new LayoutHcPartVideoBinding(rootView, textContent);
    }
}
