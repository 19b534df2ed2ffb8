package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class StoreOpeningBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RegularTextView firstText;

    @NonNull
    public final RegularTextView secondText;

    @NonNull
    public final RegularTextView thirdText;

    public StoreOpeningBinding(@NonNull RelativeLayout rootView,
            @NonNull RegularTextView firstText, @NonNull RegularTextView secondText,
            @NonNull RegularTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreOpeningBinding bind(@NonNull View rootView) {
        RelativeLayout layout = (RelativeLayout) rootView;
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = 2131429574;
            RegularTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131429714;
            RegularTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131429719;
            RegularTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131429790;
            ImageView tvSection = ViewBindings.findChildViewById(rootView, id);
            if (tvSection == null) {
                break missingId;
            }

            return new StoreOpeningBinding(layout, firstText, secondText,
                    thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
