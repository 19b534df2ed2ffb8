package com.app.foodmandu.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutSingleOrderBinding implements ViewBinding {
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    public LayoutSingleOrderBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
    }
}
