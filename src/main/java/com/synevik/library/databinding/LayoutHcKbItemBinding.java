/*
 * Binds the kb item layout. inflate always adds the new view to the given parent and then calls
 * bind, which looks up the icon, title and progress children and wraps them with the root. The
 * root view doubles as rootLayout, so getRoot and that field return the same object.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.synevik.library.utils.views.icon_progress.HcIconProgress;

public final class LayoutHcKbItemBinding implements ViewBinding {

    public final AppCompatTextView titleText;

    public final HcIconProgress progressIndicator;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    /**
     * Parameter order differs from field order; bind relies on this order: icon, title, root, then
     * progress indicator.
     */
    public LayoutHcKbItemBinding(AppCompatImageView iconView,
                                 AppCompatTextView titleText,
                                 ConstraintLayout rootLayout,
                                 HcIconProgress progressIndicator) {
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the layout into {@code parent} (a custom view holding it). */
    @NonNull
    public static LayoutHcKbItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This always adds the root to parent rather than doing so on request, so parent cannot be
        // null and each call adds one more child to it.
        View root = inflater.inflate(R.layout.layout_hc_kb_item, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutHcKbItemBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Lookups run icon, title, progress; the first missing one stops the block, and its id
        // goes into the exception message.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            HcIconProgress progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new LayoutHcKbItemBinding(iconView, titleText, (ConstraintLayout) rootView, progressIndicator);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
