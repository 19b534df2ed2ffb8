/*
 * Binds a layout whose root is itself a single text view. inflate adds it to parent and bind casts
 * it, so codeText and getRoot refer to the same view.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class LayoutHcPartCodeBinding implements ViewBinding {

    public final AppCompatTextView codeText;

    public LayoutHcPartCodeBinding(AppCompatTextView codeText) {
        this.codeText = codeText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return codeText;
    }

    /** Inflates the layout into {@code parent} (a custom view holding it). */
    @NonNull
    public static LayoutHcPartCodeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_hc_part_code, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutHcPartCodeBinding bind(@NonNull View rootView) {
        // No id lookup is made, so a wrong root type shows up as ClassCastException rather than
        // the missing-view error the other bindings throw.
        return new LayoutHcPartCodeBinding((AppCompatTextView) rootView);
    }
}
