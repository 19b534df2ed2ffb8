package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LayoutDeliveryScheduleBinding implements ViewBinding {
    public final ImageView iconImage;
    public final RelativeLayout rootLayout;
    public final RegularTextView subtitleText;
    public final RegularTextView titleText;

    public LayoutDeliveryScheduleBinding(ImageView imageView, RelativeLayout relativeLayout, RegularTextView regularTextView, RegularTextView regularTextView2) {
        this.iconImage = imageView;
        this.rootLayout = relativeLayout;
        this.titleText = regularTextView;
        this.subtitleText = regularTextView2;
    }

    public static LayoutDeliveryScheduleBinding bind(View view) {
        int i = 2131428154;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428154);
        if (imageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = 2131428578;
            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131428578)) != null) {
                i = 2131429579;
                RegularTextView regularTextView = (RegularTextView) ViewBindings.findChildViewById(view, 2131429579);
                if (regularTextView != null) {
                    i = 2131429580;
                    RegularTextView regularTextView2 = (RegularTextView) ViewBindings.findChildViewById(view, 2131429580);
                    if (regularTextView2 != null) {
                        return new LayoutDeliveryScheduleBinding(imageView, relativeLayout, regularTextView, regularTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
