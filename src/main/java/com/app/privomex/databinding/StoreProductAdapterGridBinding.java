/*
 * Binds a ConstraintLayout grid cell to fourteen child views: three ImageViews and a
 * ShapeableImageView, two LinearLayouts, and eight text views in medium, regular and bold
 * variants. inflate builds the store_product_adapter_grid layout and gives its root to bind. bind
 * looks the children up one by one and stops at the first absent id, throwing an exception that
 * names it. Only when all fourteen are found does bind cast the root and build the binding. It
 * passes the root twice, so containerLayout and rootView hold the same object.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoreProductAdapterGridBinding implements ViewBinding {
    /**
     * Public here, so callers may use this field as well as getRoot, which returns the same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeableImageView shapeableImageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * When built by bind this is the same object as rootView, since bind passes the root for both
     * parameters. Only bind guarantees this.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MediumTextView mediumTextView;

    @NonNull
    public final RegularTextView regularTextView;

    @NonNull
    public final BoldTextView boldTextView;

    @NonNull
    public final BoldTextView boldTextView2;

    @NonNull
    public final RegularTextView regularTextView2;

    @NonNull
    public final RegularTextView regularTextView3;

    @NonNull
    public final RegularTextView regularTextView4;

    @NonNull
    public final MediumTextView mediumTextView2;

    /**
     * Stores each argument unchanged in the field of the same name. It does no checks, so a caller
     * using it directly must pass matching views.
     */
    public StoreProductAdapterGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ShapeableImageView shapeableImageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull ConstraintLayout containerLayout, @NonNull MediumTextView mediumTextView,
            @NonNull RegularTextView regularTextView, @NonNull BoldTextView boldTextView,
            @NonNull BoldTextView boldTextView2, @NonNull RegularTextView regularTextView2,
            @NonNull RegularTextView regularTextView3, @NonNull RegularTextView regularTextView4,
            @NonNull MediumTextView mediumTextView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.shapeableImageView = shapeableImageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.containerLayout = containerLayout;
        this.mediumTextView = mediumTextView;
        this.regularTextView = regularTextView;
        this.boldTextView = boldTextView;
        this.boldTextView2 = boldTextView2;
        this.regularTextView2 = regularTextView2;
        this.regularTextView3 = regularTextView3;
        this.regularTextView4 = regularTextView4;
        this.mediumTextView2 = mediumTextView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreProductAdapterGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Shortcut that never attaches: parent may supply layout params, and the caller or a
        // container such as RecyclerView must add the returned root.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static StoreProductAdapterGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false keeps the layout params that parent defines,
        // while the addView below performs any attaching. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.store_product_adapter_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreProductAdapterGridBinding bind(@NonNull View rootView) {
        // the id of the view being looked up, named in the error when it is missing
        int id;
        // The block runs the fourteen lookups in field order and leaves on the first null. For
        // instance, if the first seven views are present and regularTextView is missing, the
        // eighth lookup breaks out with id equal to R.id.regularTextView, and the remaining six
        // are never searched.
        missingId: {
            id = R.id.imageView;
            // findChildViewById searches the subtrees of the root's children, not the root itself,
            // and returns null when nothing with the id is found.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.shapeableImageView;
            // The result type is inferred from the assignment. A view with this id that is not a
            // ShapeableImageView therefore fails with ClassCastException instead of counting as
            // missing.
            ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.mediumTextView;
            MediumTextView mediumTextView = ViewBindings.findChildViewById(rootView, id);
            if (mediumTextView == null) {
                break missingId;
            }

            id = R.id.regularTextView;
            RegularTextView regularTextView = ViewBindings.findChildViewById(rootView, id);
            if (regularTextView == null) {
                break missingId;
            }

            id = R.id.boldTextView;
            BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
            if (boldTextView == null) {
                break missingId;
            }

            id = R.id.boldTextView2;
            BoldTextView boldTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (boldTextView2 == null) {
                break missingId;
            }

            id = R.id.regularTextView2;
            RegularTextView regularTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (regularTextView2 == null) {
                break missingId;
            }

            id = R.id.regularTextView3;
            RegularTextView regularTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (regularTextView3 == null) {
                break missingId;
            }

            id = R.id.regularTextView4;
            RegularTextView regularTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (regularTextView4 == null) {
                break missingId;
            }

            id = R.id.mediumTextView2;
            MediumTextView mediumTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (mediumTextView2 == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups succeed. A root that is not a
            // ConstraintLayout fails here with ClassCastException, but a missing child is reported
            // first.
            return new StoreProductAdapterGridBinding((ConstraintLayout) rootView, imageView, shapeableImageView, imageView2, imageView3, linearLayout, linearLayout2, (ConstraintLayout) rootView, mediumTextView, regularTextView, boldTextView, boldTextView2, regularTextView2, regularTextView3, regularTextView4, mediumTextView2);
        }
        // getResourceName gives the package:type/entry form of whichever id was current when the
        // block was left.
        String missingName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, with that name appended to the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
