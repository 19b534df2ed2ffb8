/*
 * Binds a RelativeLayout-rooted layout and exposes nineteen of its descendants plus the root as
 * public fields. The descendants are a CardView, image views, plain Views, text views, nested
 * RelativeLayouts, a ScrollView and a SwitchCompat. bind looks up the nineteen children one by one
 * in a fixed order, keeping the current id so that the first missing view ends the search and is
 * named in a NullPointerException. When all are found, it passes them with the cast root as the
 * second argument to the twenty-parameter constructor. getRoot returns that root rather than the
 * CardView.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LytMenuCategoryToolsBinding implements ViewBinding {
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final View bottomDividerView;
    public final CardView cardView;
    public final ImageView chevronImage;
    public final RelativeLayout contentLayout;
    public final View dividerView;
    public final RelativeLayout footerLayout;
    public final RegularTextView footerText;
    public final ImageView iconImage;
    public final RegularTextView labelText1;
    public final RegularTextView labelText2;
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final View separatorView;
    public final MediumTextView subtitleText;
    public final MediumTextView titleText;
    public final SwitchCompat toggleSwitch;
    public final RegularTextView valueText1;
    public final RegularTextView valueText2;

    /**
     * Arguments are purely positional, and their order is not the field declaration order: the
     * root RelativeLayout comes second, between cardView and iconImage. Many parameters share a
     * type: four ImageViews, three Views, two MediumTextViews, five RegularTextViews, and three
     * RelativeLayouts counting the root. Moving labelText1 and valueText1 past each other, for
     * example, still compiles and binds each field to the other's view. Any change here must be
     * mirrored in the call at the end of bind.
     */
    public LytMenuCategoryToolsBinding(CardView cardView, RelativeLayout relativeLayout, ImageView imageView, View view, View view2, MediumTextView mediumTextView, MediumTextView mediumTextView2, RegularTextView regularTextView, RegularTextView regularTextView2, ImageView imageView2, RegularTextView regularTextView3, RegularTextView regularTextView4, ImageView imageView3, RelativeLayout relativeLayout2, ImageView imageView4, View view3, RelativeLayout relativeLayout3, ScrollView scrollView, SwitchCompat switchCompat, RegularTextView regularTextView5) {
        this.cardView = cardView;
        this.rootLayout = relativeLayout;
        this.iconImage = imageView;
        this.dividerView = view;
        this.separatorView = view2;
        this.titleText = mediumTextView;
        this.subtitleText = mediumTextView2;
        this.labelText1 = regularTextView;
        this.labelText2 = regularTextView2;
        this.arrowImage = imageView2;
        this.valueText1 = regularTextView3;
        this.valueText2 = regularTextView4;
        this.chevronImage = imageView3;
        this.contentLayout = relativeLayout2;
        this.badgeImage = imageView4;
        this.bottomDividerView = view3;
        this.footerLayout = relativeLayout3;
        this.scrollView = scrollView;
        this.toggleSwitch = switchCompat;
        this.footerText = regularTextView5;
    }

    /**
     * Returns the RelativeLayout passed as the second constructor argument. cardView is a child
     * found by id, not the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step assigns id before searching, so leaving the labeled block through a break keeps
     * the id of the view just missed. For example, if cardView through labelText2 exist but
     * arrowImage does not, the ninth lookup fails and id is R.id.arrowImage. The ten later views
     * are never searched, and the message names arrowImage.
     */
    @NonNull
    public static LytMenuCategoryToolsBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.dividerView;
            // Declared as a plain View, so any view type under this id is accepted. Typed lookups
            // such as the CardView above instead throw ClassCastException at the assignment when
            // their id names a different kind of view.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.titleText;
            MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            MediumTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.labelText1;
            RegularTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.labelText2;
            RegularTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.valueText1;
            RegularTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }

            id = R.id.valueText2;
            RegularTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }

            id = R.id.chevronImage;
            ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
            if (chevronImage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.bottomDividerView;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toggleSwitch;
            // The view under this id must be a SwitchCompat or a subclass of it; any other
            // CompoundButton fails the cast at this assignment.
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.footerText;
            RegularTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only after all nineteen lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here rather than the NullPointerException
            // below.
            return new LytMenuCategoryToolsBinding(cardView, (RelativeLayout) rootView, iconImage, dividerView, separatorView, titleText, subtitleText, labelText1, labelText2, arrowImage, valueText1, valueText2, chevronImage, contentLayout, badgeImage, bottomDividerView, footerLayout, scrollView, toggleSwitch, footerText);
        }
        // Reached only through a break. getResourceName yields the id's package:type/entry name,
        // so in the arrowImage example the message ends in id/arrowImage rather than a bare
        // number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
