/*
 * Binds a LinearLayout-rooted layout holding four ImageView children, image1 to image4. bind
 * searches for them in numeric order and throws at the first missing one, naming its id. When all
 * four exist, it passes them to the constructor and sets the cast root afterward, which getRoot
 * then returns.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutRestaurantInfoBinding implements ViewBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;

    /**
     * Arguments are positional: the n-th ImageView becomes imageN. All four share a type, so a
     * reordered call still compiles.
     */
    public LayoutRestaurantInfoBinding(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRestaurantInfoBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Because id is updated before each search, a break leaves it on the failed view. With
        // image1 and image2 present but image3 absent, the message names image3, and image4 is
        // never searched.
        missingId: {
            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            LayoutRestaurantInfoBinding binding = new LayoutRestaurantInfoBinding(image1, image2, image3, image4);
            // A root that is not a LinearLayout throws ClassCastException here, only after all
            // four images were found.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
