package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoreProductAdapterGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeableImageView shapeableImageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MediumTextView mediumTextView;

    @NonNull
    public final RegularTextView regularTextView;

    @NonNull
    public final BoldTextView boldTextView;

    @NonNull
    public final BoldTextView boldTextView2;

    @NonNull
    public final RegularTextView regularTextView2;

    @NonNull
    public final RegularTextView regularTextView3;

    @NonNull
    public final RegularTextView regularTextView4;

    @NonNull
    public final MediumTextView mediumTextView2;

    public StoreProductAdapterGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ShapeableImageView shapeableImageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull ConstraintLayout containerLayout, @NonNull MediumTextView mediumTextView,
            @NonNull RegularTextView regularTextView, @NonNull BoldTextView boldTextView,
            @NonNull BoldTextView boldTextView2, @NonNull RegularTextView regularTextView2,
            @NonNull RegularTextView regularTextView3, @NonNull RegularTextView regularTextView4,
            @NonNull MediumTextView mediumTextView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.shapeableImageView = shapeableImageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.containerLayout = containerLayout;
        this.mediumTextView = mediumTextView;
        this.regularTextView = regularTextView;
        this.boldTextView = boldTextView;
        this.boldTextView2 = boldTextView2;
        this.regularTextView2 = regularTextView2;
        this.regularTextView3 = regularTextView3;
        this.regularTextView4 = regularTextView4;
        this.mediumTextView2 = mediumTextView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreProductAdapterGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(2131624511, parent, false);
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = 2131427659;
            ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = 2131427660;
            LinearLayout mailer = ViewBindings.findChildViewById(rootView, id);
            if (mailer == null) {
                break missingId;
            }

            id = 2131428157;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = 2131428216;
            ShapeableImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
            if (restaurantImage == null) {
                break missingId;
            }

            id = 2131428217;
            ImageView restaurantStatus = ViewBindings.findChildViewById(rootView, id);
            if (restaurantStatus == null) {
                break missingId;
            }

            id = 2131428222;
            ImageView serviceTruck = ViewBindings.findChildViewById(rootView, id);
            if (serviceTruck == null) {
                break missingId;
            }

            id = 2131428501;
            ConstraintLayout shippingCharge = ViewBindings.findChildViewById(rootView, id);
            if (shippingCharge == null) {
                break missingId;
            }

            id = 2131428521;
            LinearLayout shippingContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingContainer == null) {
                break missingId;
            }

            id = 2131428535;
            LinearLayout shoppingContainer = ViewBindings.findChildViewById(rootView, id);
            if (shoppingContainer == null) {
                break missingId;
            }

            id = 2131428538;
            LinearLayout status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = 2131429400;
            MediumTextView productCategory = ViewBindings.findChildViewById(rootView, id);
            if (productCategory == null) {
                break missingId;
            }

            id = 2131429554;
            RegularTextView productIngredients = ViewBindings.findChildViewById(rootView, id);
            if (productIngredients == null) {
                break missingId;
            }

            id = 2131429582;
            BoldTextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = 2131429647;
            BoldTextView productTitle = ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) {
                break missingId;
            }

            id = 2131429648;
            RegularTextView relatedCategory = ViewBindings.findChildViewById(rootView, id);
            if (relatedCategory == null) {
                break missingId;
            }

            id = 2131429649;
            RegularTextView restaurantLocation = ViewBindings.findChildViewById(rootView, id);
            if (restaurantLocation == null) {
                break missingId;
            }

            id = 2131429653;
            RegularTextView restaurantOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (restaurantOpenTime == null) {
                break missingId;
            }

            id = 2131429685;
            MediumTextView restaurantTitle = ViewBindings.findChildViewById(rootView, id);
            if (restaurantTitle == null) {
                break missingId;
            }

            return new StoreProductAdapterGridBinding((ConstraintLayout) rootView, productImage,
                    restaurantImage, restaurantStatus, serviceTruck, shippingContainer,
                    shoppingContainer, parentLayout, productCategory, productIngredients,
                    productPrice, productTitle, relatedCategory, restaurantLocation, restaurantOpenTime,
                    restaurantTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
