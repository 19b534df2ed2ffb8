package com.app.foodmandu.databinding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LayoutRestaurantOpeningHoursBinding implements ViewBinding {
    public final ImageView iconImage;
    public final RecyclerView hoursList;
    public final MediumTextView titleText;
    public final RegularTextView detailText;

    public LayoutRestaurantOpeningHoursBinding(ImageView imageView, RecyclerView recyclerView, MediumTextView mediumTextView, RegularTextView regularTextView) {
        this.iconImage = imageView;
        this.hoursList = recyclerView;
        this.titleText = mediumTextView;
        this.detailText = regularTextView;
    }
}
