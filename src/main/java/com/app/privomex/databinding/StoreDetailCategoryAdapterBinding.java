/*
 * Binds a RelativeLayout row to the RecyclerView, TextView and BoldTextView inside it, so callers
 * get typed references without their own lookups. inflate builds the store_detail_category_adapter
 * layout and hands its root to bind. Callers that already hold such a root call bind directly.
 * bind checks the three children in a fixed order and throws on the first one it cannot find,
 * before any cast of the root.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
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

    @NonNull
    public static StoreDetailCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, so parent only
        // supplies layout params and the addView below does the attaching. parent must therefore
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.store_detail_category_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreDetailCategoryAdapterBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first absent
        // view. For example, with the RecyclerView found but no textView child, the block exits
        // with id equal to R.id.textView and the BoldTextView is never searched.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.boldTextView;
            BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
            if (boldTextView == null) {
                break missingId;
            }

            return new StoreDetailCategoryAdapterBinding((RelativeLayout) rootView, recyclerView, textView, boldTextView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
