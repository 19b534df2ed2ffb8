/*
 * Binds a LinearLayout-rooted layout with two EditText children. bind finds firstInput and then
 * secondInput, throwing with the name of the first one absent. It builds the binding from the pair
 * and then assigns the cast root, which getRoot returns.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutRepeatOrderBinding implements ViewBinding {
    public final EditText firstInput;
    public final EditText secondInput;

    /**
     * The first EditText becomes firstInput and the second becomes secondInput. Both share a type,
     * so a swapped call compiles without error.
     */
    public LayoutRepeatOrderBinding(EditText editText, EditText editText2) {
        this.firstInput = editText;
        this.secondInput = editText2;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRepeatOrderBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.firstInput;
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            // Reached only when firstInput was found, so a layout lacking both inputs reports
            // firstInput.
            id = R.id.secondInput;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            LayoutRepeatOrderBinding binding = new LayoutRepeatOrderBinding(firstInput, secondInput);
            // A root that is not a LinearLayout throws ClassCastException here, after both inputs
            // were found.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
