/*
 * Binds the welcome view layout from an existing view. bind finds the welcome text, loading
 * indicator and card by id and constructs the binding from those three. It then records the
 * LinearLayout root for getRoot.
 */
package com.synevik.library.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView;

public final class LayoutHcWelcomeViewBinding implements ViewBinding {

    public final TextView welcomeText;

    public final AVLoadingIndicatorView loadingIndicator;

    public final CardView cardView;

    public LayoutHcWelcomeViewBinding(TextView welcomeText,
                                      AVLoadingIndicatorView loadingIndicator,
                                      CardView cardView) {
        this.welcomeText = welcomeText;
        this.loadingIndicator = loadingIndicator;
        this.cardView = cardView;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcWelcomeViewBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Lookup order is welcomeText, loadingIndicator, cardView; if several are missing, the
        // exception names only the first in this order.
        missingId: {
            id = R.id.welcomeText;
            TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
            if (welcomeText == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            // findChildViewById is generic, so the assignment fixes the result type. A view with
            // this id but of another class throws ClassCastException on assignment rather than
            // breaking out.
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            LayoutHcWelcomeViewBinding binding = new LayoutHcWelcomeViewBinding(welcomeText, loadingIndicator, cardView);
            // The cast runs only after all three children are found, so a non-LinearLayout root
            // with every child present fails here with ClassCastException.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
