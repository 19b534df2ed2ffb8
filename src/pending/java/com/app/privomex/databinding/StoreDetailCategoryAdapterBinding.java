package com.app.foodmandu.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;

public final class StoreDetailCategoryAdapterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final BoldTextView boldTextView;

    public StoreDetailCategoryAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView,
            @NonNull BoldTextView boldTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.boldTextView = boldTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
