/*
 * Wraps an inflated message image layout: a FrameLayout root holding an ImageView and an
 * HcIconProgress container. The inflate overloads inflate detached and go through bind, which
 * casts the root and fetches both children with findViewById; neither lookup is checked, so a
 * missing ID leaves that field null.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.synevik.library.utils.views.icon_progress.HcIconProgress;

import com.app.foodmandu.R;

public final class LayoutHcMsgImageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final ImageView imageView;

    public final HcIconProgress hcIconContainer;

    private LayoutHcMsgImageBinding(@NonNull FrameLayout rootView, ImageView imageView, HcIconProgress hcIconContainer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.hcIconContainer = hcIconContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcMsgImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_hc_msg_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcMsgImageBinding bind(@NonNull View view) {
        // ClassCastException if the view passed in is not a FrameLayout, for example when bind is
        // called on a child rather than the layout root.
        FrameLayout rootView = (FrameLayout) view;
        ImageView imageView = rootView.findViewById(R.id.imageView);
        HcIconProgress hcIconContainer = rootView.findViewById(R.id.hcIconContainer);
        return new LayoutHcMsgImageBinding(rootView, imageView, hcIconContainer);
    }
}
