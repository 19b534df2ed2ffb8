/*
 * Binds a LinearLayout-rooted layout holding an ImageView, a RecyclerView, a MediumTextView and a
 * RegularTextView. bind looks them up in that order, stops at the first missing id and throws an
 * exception naming it. Otherwise it builds the binding from the four children and assigns the cast
 * root in a second step for getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LayoutRestaurantOpeningHoursBinding implements ViewBinding {
    public final ImageView iconImage;
    public final RecyclerView hoursList;
    public final MediumTextView titleText;
    public final RegularTextView detailText;

    /**
     * Arguments go in the same order bind finds them: icon, list, title, then detail text.
     */
    public LayoutRestaurantOpeningHoursBinding(ImageView imageView, RecyclerView recyclerView, MediumTextView mediumTextView, RegularTextView regularTextView) {
        this.iconImage = imageView;
        this.hoursList = recyclerView;
        this.titleText = mediumTextView;
        this.detailText = regularTextView;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRestaurantOpeningHoursBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            // If iconImage and hoursList exist but titleText does not, id holds R.id.titleText
            // when the block is left, and detailText is never searched.
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.hoursList;
            // The result is cast to RecyclerView at this assignment, so a view of another type
            // under this id throws ClassCastException instead of being treated as missing.
            RecyclerView hoursList = ViewBindings.findChildViewById(rootView, id);
            if (hoursList == null) {
                break missingId;
            }

            id = R.id.titleText;
            MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailText;
            RegularTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            LayoutRestaurantOpeningHoursBinding binding = new LayoutRestaurantOpeningHoursBinding(iconImage, hoursList, titleText, detailText);
            // A root that is not a LinearLayout throws ClassCastException here, after all four
            // children were found.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
