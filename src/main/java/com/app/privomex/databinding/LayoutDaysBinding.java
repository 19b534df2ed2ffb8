/*
 * Binds a layout whose root is a LinearLayout holding seven CustomFontTextView children and gives
 * callers a direct reference to each one. bind is the entry point. It looks up the seven children
 * by id in a fixed order and stops at the first one that is absent. Otherwise it builds the
 * binding with the root cast to LinearLayout, and getRoot returns that root.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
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

    /**
     * Arguments are positional: the first seven become dayText1 to dayText7 and the last becomes
     * the root. All seven text views share a type, so swapping two of them still compiles and
     * silently binds each field to the other's view.
     */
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

    /**
     * Returns the LinearLayout that bind received, not one of the day views.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step sets id before searching, so a break out of the labeled block leaves id on the
     * view that was missed. If dayText1 to dayText3 exist but dayText4 does not, id holds
     * R.id.dayText4, dayText5 to dayText7 are never searched, and the exception names dayText4.
     */
    @NonNull
    public static LayoutDaysBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        missingId: {
            id = R.id.dayText1;
            CustomFontTextView dayText1 = ViewBindings.findChildViewById(rootView, id);
            if (dayText1 == null) {
                break missingId;
            }

            id = R.id.dayText2;
            CustomFontTextView dayText2 = ViewBindings.findChildViewById(rootView, id);
            if (dayText2 == null) {
                break missingId;
            }

            id = R.id.dayText3;
            CustomFontTextView dayText3 = ViewBindings.findChildViewById(rootView, id);
            if (dayText3 == null) {
                break missingId;
            }

            id = R.id.dayText4;
            CustomFontTextView dayText4 = ViewBindings.findChildViewById(rootView, id);
            if (dayText4 == null) {
                break missingId;
            }

            id = R.id.dayText5;
            CustomFontTextView dayText5 = ViewBindings.findChildViewById(rootView, id);
            if (dayText5 == null) {
                break missingId;
            }

            id = R.id.dayText6;
            CustomFontTextView dayText6 = ViewBindings.findChildViewById(rootView, id);
            if (dayText6 == null) {
                break missingId;
            }

            id = R.id.dayText7;
            CustomFontTextView dayText7 = ViewBindings.findChildViewById(rootView, id);
            if (dayText7 == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new LayoutDaysBinding(dayText1, dayText2, dayText3, dayText4, dayText5, dayText6, dayText7, (LinearLayout) rootView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
