package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.icon_progress.HcIconProgress;

public final class LayoutHcKbItemBinding implements ViewBinding {

    public final AppCompatTextView titleText;

    public final HcIconProgress progressIndicator;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    public LayoutHcKbItemBinding(AppCompatImageView iconView,
                                 AppCompatTextView titleText,
                                 ConstraintLayout rootLayout,
                                 HcIconProgress progressIndicator) {
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    public static com.synevik.library.databinding.LayoutHcKbItemBinding inflate(
            LayoutInflater inflater,
            ConstraintLayout parent) {
        View view = inflater.inflate(2131624271, parent, false);
        parent.addView(view);
        int id = 2131427978;

        AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131427978);
        if (titleText != null) {
            id = 2131427992;
            HcIconProgress progressIndicator = ViewBindings.findChildViewById(view, 2131427992);
            if (progressIndicator != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;

                AppCompatImageView iconView = ViewBindings.findChildViewById(view, 2131429061);
                if (iconView != null) {
                    return new com.synevik.library.databinding.LayoutHcKbItemBinding(iconView, titleText,
                            rootLayout, progressIndicator);
                }
                id = 2131429061;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
