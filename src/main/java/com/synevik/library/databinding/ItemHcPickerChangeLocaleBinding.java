/*
 * Gives typed access to the selection image and name text of the item_hc_picker_change_locale
 * layout, whose root is a LinearLayout rather than a FrameLayout. inflate builds the layout and
 * hands its root to bind, which finds ivSelected, then tvLocaleName, and returns the binding only
 * when both exist; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ItemHcPickerChangeLocaleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvLocaleName;

    /**
     * Private; instances come only from bind once both views are found.
     */
    private ItemHcPickerChangeLocaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
            @NonNull TextView tvLocaleName) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvLocaleName = tvLocaleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHcPickerChangeLocaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_hc_picker_change_locale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHcPickerChangeLocaleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvLocaleName;
            TextView tvLocaleName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocaleName == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, matching getRoot's return type.
            return new ItemHcPickerChangeLocaleBinding((LinearLayout) rootView, ivSelected, tvLocaleName);
        }
        // Resolves the failed id, e.g. R.id.tvLocaleName when only the text is missing, to its
        // resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
