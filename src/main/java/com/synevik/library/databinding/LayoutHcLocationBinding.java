/*
 * Wraps an inflated location item layout: a LinearLayout root with an HcIconProgress container and
 * a remove button. inflate builds it detached, adds it when asked, and calls bind, which casts the
 * root and fetches both children by findViewById without null checks.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.synevik.library.utils.views.icon_progress.HcIconProgress;

import com.app.foodmandu.R;

public final class LayoutHcLocationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, exposed publicly, so getRoot and rootLayout always return one
     * view.
     */
    public final LinearLayout rootLayout;

    public final HcIconProgress hcIconContainer;

    public final ImageView removeButton;

    private LayoutHcLocationBinding(@NonNull LinearLayout rootView, HcIconProgress hcIconContainer, ImageView removeButton) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.hcIconContainer = hcIconContainer;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is applied by addView after inflation, so a true flag with a null parent
        // throws.
        View root = inflater.inflate(R.layout.layout_hc_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcLocationBinding bind(@NonNull View view) {
        LinearLayout rootView = (LinearLayout) view;
        // Either lookup yields null when the layout has no view with that ID; callers get no
        // exception here.
        HcIconProgress hcIconContainer = rootView.findViewById(R.id.hcIconContainer);
        ImageView removeButton = rootView.findViewById(R.id.removeButton);
        return new LayoutHcLocationBinding(rootView, hcIconContainer, removeButton);
    }
}
