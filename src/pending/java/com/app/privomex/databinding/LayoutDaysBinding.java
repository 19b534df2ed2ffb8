package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class LayoutDaysBinding implements ViewBinding {
    public final CustomFontTextView dayText1;
    public final CustomFontTextView dayText2;
    public final CustomFontTextView dayText3;
    public final CustomFontTextView dayText4;
    public final CustomFontTextView dayText5;
    public final CustomFontTextView dayText6;
    public final CustomFontTextView dayText7;
    public final LinearLayout rootLayout;

    public LayoutDaysBinding(CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3, CustomFontTextView customFontTextView4, CustomFontTextView customFontTextView5, CustomFontTextView customFontTextView6, CustomFontTextView customFontTextView7, LinearLayout linearLayout) {
        this.dayText1 = customFontTextView;
        this.dayText2 = customFontTextView2;
        this.dayText3 = customFontTextView3;
        this.dayText4 = customFontTextView4;
        this.dayText5 = customFontTextView5;
        this.dayText6 = customFontTextView6;
        this.dayText7 = customFontTextView7;
        this.rootLayout = linearLayout;
    }

    public static LayoutDaysBinding bind(View view) {
        int i = 2131428079;
        CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428079);
        if (customFontTextView != null) {
            i = 2131428091;
            CustomFontTextView customFontTextView2 = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428091);
            if (customFontTextView2 != null) {
                i = 2131428099;
                CustomFontTextView customFontTextView3 = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428099);
                if (customFontTextView3 != null) {
                    i = 2131428119;
                    CustomFontTextView customFontTextView4 = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428119);
                    if (customFontTextView4 != null) {
                        i = 2131428120;
                        CustomFontTextView customFontTextView5 = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428120);
                        if (customFontTextView5 != null) {
                            i = 2131428123;
                            CustomFontTextView customFontTextView6 = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428123);
                            if (customFontTextView6 != null) {
                                i = 2131428127;
                                CustomFontTextView customFontTextView7 = (CustomFontTextView) ViewBindings.findChildViewById(view, 2131428127);
                                if (customFontTextView7 != null) {
                                    return new LayoutDaysBinding(customFontTextView, customFontTextView2, customFontTextView3, customFontTextView4, customFontTextView5, customFontTextView6, customFontTextView7, (LinearLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
