/*
 * Wraps an inflated icon-with-progress layout: a FrameLayout root holding an icon, a progress bar
 * container, an HcCircularProgressView and a cancel icon. Both inflate overloads end in bind,
 * which casts the root and fetches the four children with unchecked findViewById lookups, leaving
 * a field null when its ID is missing.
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
import com.synevik.library.utils.views.icon_progress.HcCircularProgressView;

import com.app.foodmandu.R;

public final class LayoutHcIconProgressBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final ImageView hcIcon;

    public final FrameLayout hcProgressBarContainer;

    public final HcCircularProgressView circularProgress;

    public final ImageView hcActionCancel;

    private LayoutHcIconProgressBinding(@NonNull FrameLayout rootView, ImageView hcIcon, FrameLayout hcProgressBarContainer, HcCircularProgressView circularProgress, ImageView hcActionCancel) {
        this.rootView = rootView;
        this.hcIcon = hcIcon;
        this.hcProgressBarContainer = hcProgressBarContainer;
        this.circularProgress = circularProgress;
        this.hcActionCancel = hcActionCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcIconProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcIconProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding afterwards means bind always receives the layout's own
        // root, whatever the parent is; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_hc_icon_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcIconProgressBinding bind(@NonNull View view) {
        // The root must be a FrameLayout or the cast throws; the four lookups are independent, so
        // one missing ID does not stop the others.
        FrameLayout rootView = (FrameLayout) view;
        ImageView hcIcon = rootView.findViewById(R.id.hcIcon);
        FrameLayout hcProgressBarContainer = rootView.findViewById(R.id.hcProgressBarContainer);
        HcCircularProgressView circularProgress = rootView.findViewById(R.id.circularProgress);
        ImageView hcActionCancel = rootView.findViewById(R.id.hcActionCancel);
        return new LayoutHcIconProgressBinding(rootView, hcIcon, hcProgressBarContainer, circularProgress, hcActionCancel);
    }
}
