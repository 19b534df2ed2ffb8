/*
 * Binds a LinearLayout-rooted layout with two RecyclerView children, primaryList and
 * secondaryList. bind looks them up in that order and throws naming the first id not found. It
 * then creates the binding from the two lists and stores the cast root for getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutSingleOrderBinding implements ViewBinding {
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    /**
     * The first RecyclerView becomes primaryList and the second becomes secondaryList. Both share
     * a type, so swapping the arguments compiles.
     */
    public LayoutSingleOrderBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSingleOrderBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.primaryList;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            // Reached only when primaryList was found, so a layout lacking both lists reports
            // primaryList.
            id = R.id.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            LayoutSingleOrderBinding binding = new LayoutSingleOrderBinding(primaryList, secondaryList);
            // A root that is not a LinearLayout throws ClassCastException here, only once both
            // lists were found.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
