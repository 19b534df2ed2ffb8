/*
 * Keeps one public RelativeLayout field as the binding root and returns it from getRoot. bind
 * searches for no children and only casts its argument, so a view that is not a RelativeLayout
 * raises ClassCastException.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoginGpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ViewLoginGpBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginGpBinding bind(@NonNull View rootView) {
        return new ViewLoginGpBinding((RelativeLayout) rootView);
    }
}
