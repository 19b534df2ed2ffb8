/*
 * Wraps an inflated chat tools layout, a LinearLayout root, and its handleView child. The inflate
 * overloads inflate detached and route through bind. bind casts the root and looks up handleView
 * with findViewById, so handleView is null when the layout lacks that ID rather than raising an
 * error.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class LayoutHcChatToolsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final View handleView;

    private LayoutHcChatToolsBinding(@NonNull LinearLayout rootView, View handleView) {
        this.rootView = rootView;
        this.handleView = handleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcChatToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcChatToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and added by hand, so the root passed to bind is the
        // new view; a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_hc_chat_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcChatToolsBinding bind(@NonNull View view) {
        LinearLayout rootView = (LinearLayout) view;
        View handleView = rootView.findViewById(R.id.handleView);
        return new LayoutHcChatToolsBinding(rootView, handleView);
    }
}
