/*
 * Binds a LinearLayout-rooted layout with two CustomFontTextView children, labelText and
 * valueText. bind looks them up in that order and throws with the name of the first missing id. It
 * then builds the binding from the two children and stores the cast root in a separate step.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class LayoutOrderDeliveryDetailBinding implements ViewBinding {
    public final CustomFontTextView labelText;
    public final CustomFontTextView valueText;

    /**
     * Takes only the two text views, label first and value second. Both share a type, so a swapped
     * call compiles and binds each field to the other's view.
     */
    public LayoutOrderDeliveryDetailBinding(CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2) {
        this.labelText = customFontTextView;
        this.valueText = customFontTextView2;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderDeliveryDetailBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.labelText;
            CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // This lookup is reached only when labelText was found, so a layout missing both views
            // reports labelText.
            id = R.id.valueText;
            CustomFontTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            LayoutOrderDeliveryDetailBinding binding = new LayoutOrderDeliveryDetailBinding(labelText, valueText);
            // The cast runs only after both children were found, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the NullPointerException
            // below.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
