/*
 * Wraps an inflated search field layout whose root is a CardView, exposing its text input and
 * left, right and clear icons. Both inflate overloads inflate detached and pass the root to bind.
 * bind casts it to CardView and gets each child with findViewById, unchecked, so a field is null
 * when its ID is not in the layout.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class LayoutHcSearchFieldBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    public final EditText editText;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView iconClear;

    private LayoutHcSearchFieldBinding(@NonNull CardView rootView, EditText editText, ImageView iconLeft, ImageView iconRight, ImageView iconClear) {
        this.rootView = rootView;
        this.editText = editText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconClear = iconClear;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHcSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHcSearchFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_hc_search_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHcSearchFieldBinding bind(@NonNull View view) {
        // CardView is a FrameLayout subclass, so findViewById walks its whole subtree; a root of
        // another type fails the cast.
        CardView rootView = (CardView) view;
        EditText editText = rootView.findViewById(R.id.editText);
        ImageView iconLeft = rootView.findViewById(R.id.iconLeft);
        ImageView iconRight = rootView.findViewById(R.id.iconRight);
        ImageView iconClear = rootView.findViewById(R.id.iconClear);
        return new LayoutHcSearchFieldBinding(rootView, editText, iconLeft, iconRight, iconClear);
    }
}
