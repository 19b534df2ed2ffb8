/*
 * Binds a LinearLayout root to three ImageViews (leftIcon, centerIcon and rightIcon) and a
 * TextView beneath it. No inflate method exists, so callers pass an existing root to bind. bind
 * searches the four children in that order and either returns a binding holding all of them or
 * throws naming the first one absent.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ToolbarOrderHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView textView;

    public ToolbarOrderHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView leftIcon, @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarOrderHistoryBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // With leftIcon present and centerIcon missing, the second lookup breaks out with id equal
        // to R.id.centerIcon, and rightIcon and textView are not searched.
        missingId: {
            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.centerIcon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of another type passes all lookups
            // and then fails with ClassCastException.
            return new ToolbarOrderHistoryBinding((LinearLayout) rootView, leftIcon, centerIcon, rightIcon, textView);
        }
        // Converts the int id to its resource name for the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
