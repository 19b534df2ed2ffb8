/*
 * Wraps an inflated pre-chat checkbox layout: a LinearLayout root with a check icon and a label
 * text. Only the three-argument inflate exists here; it inflates detached, adds the root when
 * asked, and calls bind, which casts the root and fetches both children by findViewById, leaving a
 * field null if its ID is missing.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class LayoutHcPreChatCheckboxBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final ImageView checkIcon;

    public final TextView labelText;

    private LayoutHcPreChatCheckboxBinding(@NonNull LinearLayout rootView, ImageView checkIcon,
            TextView labelText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcPreChatCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_hc_pre_chat_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcPreChatCheckboxBinding bind(@NonNull View view) {
        // The view must be the layout's LinearLayout root; any other type makes the cast throw
        // ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        ImageView checkIcon = rootView.findViewById(R.id.checkIcon);
        TextView labelText = rootView.findViewById(R.id.labelText);
        return new LayoutHcPreChatCheckboxBinding(rootView, checkIcon, labelText);
    }
}
