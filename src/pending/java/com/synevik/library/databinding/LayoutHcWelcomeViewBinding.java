package com.synevik.library.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
}
