/*
 * Wraps an inflated file item layout: a LinearLayout root holding an icon frame, an HcIconProgress
 * container and name and size texts. inflate builds the view detached, optionally adds it to the
 * parent, and hands it to bind. bind casts the root and fetches each child with findViewById,
 * without checks, so any field is null when its ID is absent.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.synevik.library.utils.views.icon_progress.HcIconProgress;

import com.app.foodmandu.R;

public final class LayoutHcFileBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final FrameLayout iconView;

    public final HcIconProgress hcIconContainer;

    public final TextView nameText;

    public final TextView sizeText;

    private LayoutHcFileBinding(@NonNull LinearLayout rootView, FrameLayout iconView, HcIconProgress hcIconContainer, TextView nameText, TextView sizeText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.hcIconContainer = hcIconContainer;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the caller places the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_hc_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcFileBinding bind(@NonNull View view) {
        // Throws ClassCastException if the given view is not a LinearLayout; findViewById searches
        // the whole subtree, so nested children are found too.
        LinearLayout rootView = (LinearLayout) view;
        FrameLayout iconView = rootView.findViewById(R.id.iconView);
        HcIconProgress hcIconContainer = rootView.findViewById(R.id.hcIconContainer);
        TextView nameText = rootView.findViewById(R.id.nameText);
        TextView sizeText = rootView.findViewById(R.id.sizeText);
        return new LayoutHcFileBinding(rootView, iconView, hcIconContainer, nameText, sizeText);
    }
}
