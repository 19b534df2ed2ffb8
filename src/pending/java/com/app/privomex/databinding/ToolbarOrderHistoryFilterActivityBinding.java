package com.app.foodmandu.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ToolbarOrderHistoryFilterActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomFontTextView customFontTextView;

    @NonNull
    public final TextView textView;

    public ToolbarOrderHistoryFilterActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull CustomFontTextView customFontTextView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.customFontTextView = customFontTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
