package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;

public final class LayoutVendorItemTabBinding implements ViewBinding {
    public final View tabView;

    public LayoutVendorItemTabBinding(View view) {
        this.tabView = view;
    }

    public static LayoutVendorItemTabBinding bind(View view) {
        // the root view is expected to be a LinearLayout
        LinearLayout linearLayout = (LinearLayout) view;
        int i = 2131429024;
        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429024)) != null) {
            i = 2131429025;
            if (((MediumTextView) ViewBindings.findChildViewById(view, 2131429025)) != null) {
                i = 2131429026;
                if (((MediumTextView) ViewBindings.findChildViewById(view, 2131429026)) != null) {
                    i = 2131429027;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429027)) != null) {
                        i = 2131429799;
                        if (ViewBindings.findChildViewById(view, 2131429799) != null) {
                            i = 2131429802;
                            View tabView = ViewBindings.findChildViewById(view, 2131429802);
                            if (tabView != null) {
                                return new LayoutVendorItemTabBinding(tabView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
