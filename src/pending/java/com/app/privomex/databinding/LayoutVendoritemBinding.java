package com.app.foodmandu.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutVendoritemBinding implements ViewBinding {
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    public LayoutVendoritemBinding(FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
    }
}
