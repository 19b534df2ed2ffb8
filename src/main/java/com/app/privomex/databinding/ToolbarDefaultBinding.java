/*
 * Binds an androidx Toolbar to seven views beneath it: four ImageViews, a ClearableEditText, a
 * CustomFontTextView and a TextView. There is no inflate method, so the caller supplies an
 * existing root. bind looks the children up in a fixed order and throws for the first one it
 * cannot find. It casts the root to Toolbar only when all seven are present.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.ClearableEditText;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ToolbarDefaultBinding implements ViewBinding {
    /**
     * Public, so callers may read the root directly as well as through getRoot.
     */
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ClearableEditText clearableEditText;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final CustomFontTextView customFontTextView;

    @NonNull
    public final TextView textView;

    public ToolbarDefaultBinding(@NonNull Toolbar rootView, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ClearableEditText clearableEditText, @NonNull ImageView imageView4,
            @NonNull CustomFontTextView customFontTextView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.clearableEditText = clearableEditText;
        this.imageView4 = imageView4;
        this.customFontTextView = customFontTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarDefaultBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Lookups run imageView, imageView2, imageView3, clearableEditText, imageView4,
        // customFontTextView, then textView. If imageView3 is absent, the block is left with id
        // equal to R.id.imageView3 and the last four lookups are skipped.
        missingId: {
            id = R.id.imageView;
            // findChildViewById looks only under the root's children, so a child carrying the id
            // is found but the root itself is never matched.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.clearableEditText;
            ClearableEditText clearableEditText = ViewBindings.findChildViewById(rootView, id);
            if (clearableEditText == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.customFontTextView;
            CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
            if (customFontTextView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast expects androidx.appcompat.widget.Toolbar. A root of any other class,
            // including the platform Toolbar, fails here with ClassCastException after the
            // lookups.
            return new ToolbarDefaultBinding((Toolbar) rootView, imageView, imageView2, imageView3, clearableEditText, imageView4, customFontTextView, textView);
        }
        // The message carries the full resource name of the first absent id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
