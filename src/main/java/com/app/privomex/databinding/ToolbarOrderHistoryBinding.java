package com.app.foodmandu.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarOrderHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView textView;

    public ToolbarOrderHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView leftIcon, @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
