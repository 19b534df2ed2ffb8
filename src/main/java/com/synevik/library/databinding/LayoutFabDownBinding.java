/*
 * Binds the fab-down layout. inflate creates the view tree and hands its root to bind, which finds
 * the label and button children by id. It returns a binding that holds them plus the root. bind
 * can also be called on an already inflated view, but the root must be a LinearLayout and both
 * children must be present.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutFabDownBinding implements ViewBinding {

    public final AppCompatTextView labelView;

    public final AppCompatImageButton fabButton;

    public LayoutFabDownBinding(AppCompatTextView labelView,
                                AppCompatImageButton fabButton) {
        this.labelView = labelView;
        this.fabButton = fabButton;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFabDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards gives the same result as
        // attaching directly. parent must be non-null whenever attachToParent is true, or addView
        // fails.
        View root = inflater.inflate(R.layout.layout_fab_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFabDownBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // A failed lookup leaves the block with id naming that child. labelView is checked first,
        // so if both children are missing the error names labelView.
        missingId: {
            id = R.id.labelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.fabButton;
            AppCompatImageButton fabButton = ViewBindings.findChildViewById(rootView, id);
            if (fabButton == null) {
                break missingId;
            }

            LayoutFabDownBinding binding = new LayoutFabDownBinding(labelView, fabButton);
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
