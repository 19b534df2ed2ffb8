/*
 * Binds a layout whose RelativeLayout root holds an ImageView and two RegularTextView children.
 * bind finds the image, then the title, then the subtitle, and throws naming the first one absent.
 * Otherwise it passes them with the cast root to the constructor, and getRoot returns that root.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LayoutDeliveryScheduleBinding implements ViewBinding {
    public final ImageView iconImage;
    public final RelativeLayout rootLayout;
    public final RegularTextView subtitleText;
    public final RegularTextView titleText;

    /**
     * Argument order is image, root, title, subtitle. The two text views share a type, so swapping
     * them compiles but binds titleText to the subtitle view.
     */
    public LayoutDeliveryScheduleBinding(ImageView imageView, RelativeLayout relativeLayout, RegularTextView regularTextView, RegularTextView regularTextView2) {
        this.iconImage = imageView;
        this.rootLayout = relativeLayout;
        this.titleText = regularTextView;
        this.subtitleText = regularTextView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutDeliveryScheduleBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            RegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            RegularTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout, even after all
            // three children were found.
            return new LayoutDeliveryScheduleBinding(iconImage, (RelativeLayout) rootView, titleText, subtitleText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
