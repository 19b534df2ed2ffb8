package com.app.foodmandu.databinding;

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
}
