/*
 * Binds a RelativeLayout root and keeps a typed reference to the RegularTextView beneath it.
 * inflate builds the store_filter_sub_category layout and passes its root to bind. bind requires
 * both a relativeLayout child and a textView child before casting the root, and if either is
 * absent it throws instead of returning a partial binding.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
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

    @NonNull
    public static StoreFilterSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching is done by the addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.store_filter_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFilterSubCategoryBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Children are checked relativeLayout first, then textView, so when both are absent the
        // error names relativeLayout.
        missingId: {
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            RegularTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new StoreFilterSubCategoryBinding((RelativeLayout) rootView, relativeLayout, textView);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
