/*
 * Binds the pre-chat welcome message layout from an already inflated view; there is no inflate
 * method. bind finds two cards and a message text by id and builds the binding. It then stores the
 * LinearLayout root that getRoot returns.
 */
package com.synevik.library.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutHcPreChatWelcomeMessageBinding implements ViewBinding {

    public final CardView firstCard;

    public final CardView secondCard;

    public final AppCompatTextView messageText;

    public LayoutHcPreChatWelcomeMessageBinding(CardView firstCard,
                                                CardView secondCard,
                                                AppCompatTextView messageText) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.messageText = messageText;
    }

    /** The root view; the constructor above does not take it, bind() sets it. */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcPreChatWelcomeMessageBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // Lookups run firstCard, secondCard, then messageText. The first one missing breaks out
        // with id still holding its resource, which getResourceName turns into the name in the
        // exception.
        missingId: {
            id = R.id.firstCard;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.secondCard;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.messageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            LayoutHcPreChatWelcomeMessageBinding binding = new LayoutHcPreChatWelcomeMessageBinding(firstCard, secondCard, messageText);
            // Set after construction because the constructor has no root parameter; the cast
            // throws ClassCastException if the root is not a LinearLayout.
            binding.rootView = (LinearLayout) rootView;
            return binding;
        }
        // Reached only through a break, so id is always assigned here.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
