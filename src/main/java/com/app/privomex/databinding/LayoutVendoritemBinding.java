package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutVendoritemBinding implements ViewBinding {
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    private final FrameLayout rootView;

    public LayoutVendoritemBinding(FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = frameLayout;
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVendoritemBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_vendoritem, null, false);
        return bind(root);
    }

    @NonNull
    public static LayoutVendoritemBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.primaryList;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            return new LayoutVendoritemBinding((FrameLayout) rootView, primaryList, secondaryList);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
