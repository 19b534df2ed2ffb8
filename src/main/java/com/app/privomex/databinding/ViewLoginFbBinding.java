/*
 * Wraps a RelativeLayout as the binding root with no child lookups. rootView is public and getRoot
 * returns it. bind casts its argument, so any other view type fails with ClassCastException.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoginFbBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ViewLoginFbBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginFbBinding bind(@NonNull View rootView) {
        return new ViewLoginFbBinding((RelativeLayout) rootView);
    }
}
