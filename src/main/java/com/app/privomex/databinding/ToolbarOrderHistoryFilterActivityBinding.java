/*
 * Binds a RelativeLayout root to an ImageView, a CustomFontTextView and a TextView beneath it.
 * bind is the only factory: it looks the three children up in that order and throws a
 * NullPointerException naming the first absent id. Otherwise it casts the root and stores all four
 * views in final fields.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ToolbarOrderHistoryFilterActivityBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, typed as RelativeLayout.
     */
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

    @NonNull
    public static ToolbarOrderHistoryFilterActivityBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // For a root that holds the ImageView but lacks the CustomFontTextView, id ends as
        // R.id.customFontTextView and the TextView lookup never runs.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.customFontTextView;
            // A view with this id but of a different class fails the assignment with
            // ClassCastException rather than being treated as missing.
            CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
            if (customFontTextView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ToolbarOrderHistoryFilterActivityBinding((RelativeLayout) rootView, imageView, customFontTextView, textView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
