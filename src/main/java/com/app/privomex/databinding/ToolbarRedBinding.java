/*
 * Uses an androidx Toolbar as the whole binding with no child lookups. rootView is public and bind
 * only casts, so a root of another class fails with ClassCastException.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRedBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    public ToolbarRedBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRedBinding bind(@NonNull View rootView) {
        return new ToolbarRedBinding((Toolbar) rootView);
    }
}
