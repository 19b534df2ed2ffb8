/*
 * Uses a CustomFontTextView as the whole binding. bind only casts its argument, and inflate builds
 * the toolbar_home layout, whose root must be that view type.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ToolbarHomeBinding implements ViewBinding {
    @NonNull
    public final CustomFontTextView customFontTextView;

    public ToolbarHomeBinding(@NonNull CustomFontTextView customFontTextView) {
        this.customFontTextView = customFontTextView;
    }

    @Override
    @NonNull
    public CustomFontTextView getRoot() {
        return customFontTextView;
    }

    @NonNull
    public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root's layout attributes have no
        // parent to apply to and the caller must add the view.
        View root = inflater.inflate(R.layout.toolbar_home, null, false);
        return bind(root);
    }

    @NonNull
    public static ToolbarHomeBinding bind(@NonNull View rootView) {
        return new ToolbarHomeBinding((CustomFontTextView) rootView);
    }
}
