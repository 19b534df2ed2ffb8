package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutVendorItemTabBinding implements ViewBinding {
    public final View tabView;

    public LayoutVendorItemTabBinding(View view) {
        this.tabView = view;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVendorItemTabBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.tabView;
            View tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            LayoutVendorItemTabBinding binding = new LayoutVendorItemTabBinding(tabView);
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
