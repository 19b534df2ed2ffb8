/*
 * Wraps any View as the binding root with no child lookups. The cast in bind is to View itself, so
 * every non-null argument is accepted unchanged.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBasicBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ToolbarBasicBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBasicBinding bind(@NonNull View rootView) {
        return new ToolbarBasicBinding((View) rootView);
    }
}
