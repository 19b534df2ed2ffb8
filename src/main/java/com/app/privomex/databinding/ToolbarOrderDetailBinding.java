/*
 * Binds an androidx Toolbar to two ImageViews, leftIcon and rightIcon, and a TextView found
 * beneath it. inflate builds the toolbar_order_detail layout with no parent and passes the root to
 * bind. bind looks up the three children in that order and throws, naming the first absent one,
 * before it casts the root.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ToolbarOrderDetailBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView textView;

    public ToolbarOrderDetailBinding(@NonNull Toolbar rootView, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull TextView textView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root is not attached anywhere and gets no parent layout
        // params, so the caller places it.
        View root = inflater.inflate(R.layout.toolbar_order_detail, null, false);
        return bind(root);
    }

    @NonNull
    public static ToolbarOrderDetailBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // If rightIcon is missing, id is R.id.rightIcon when the block is left, and textView is
        // never searched.
        missingId: {
            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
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

            // The Toolbar cast happens only after all three children are found.
            return new ToolbarOrderDetailBinding((Toolbar) rootView, leftIcon, rightIcon, textView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
