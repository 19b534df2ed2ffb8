package com.app.foodmandu.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutRestaurantInfoBinding implements ViewBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;

    public LayoutRestaurantInfoBinding(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
    }
}
