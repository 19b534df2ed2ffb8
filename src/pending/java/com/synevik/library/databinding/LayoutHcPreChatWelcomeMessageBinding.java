package com.synevik.library.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
}
