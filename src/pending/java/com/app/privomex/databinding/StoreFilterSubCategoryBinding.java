package com.app.foodmandu.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class StoreFilterSubCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RegularTextView textView;

    public StoreFilterSubCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout relativeLayout, @NonNull RegularTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
