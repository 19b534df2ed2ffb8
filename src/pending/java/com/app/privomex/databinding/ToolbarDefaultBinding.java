package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.ClearableEditText;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ToolbarDefaultBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ClearableEditText clearableEditText;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final CustomFontTextView customFontTextView;

    @NonNull
    public final TextView textView;

    public ToolbarDefaultBinding(@NonNull Toolbar rootView, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ClearableEditText clearableEditText, @NonNull ImageView imageView4,
            @NonNull CustomFontTextView customFontTextView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.clearableEditText = clearableEditText;
        this.imageView4 = imageView4;
        this.customFontTextView = customFontTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarDefaultBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = 2131427422;
            CustomFontTextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = 2131427612;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = 2131428115;
            ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = 2131428124;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131428215;
            ImageView iClose = ViewBindings.findChildViewById(rootView, id);
            if (iClose == null) {
                break missingId;
            }

            id = 2131428164;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131428192;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131429176;
            ClearableEditText rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = 2131429177;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = 2131429178;
            ImageView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = 2131429392;
            CustomFontTextView txText = ViewBindings.findChildViewById(rootView, id);
            if (txText == null) {
                break missingId;
            }

            id = 2131429701;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ToolbarDefaultBinding((Toolbar) rootView, btnBack, iClose, rightIcon,
                    rlSearch, search, txText, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
