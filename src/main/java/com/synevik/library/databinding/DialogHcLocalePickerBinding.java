/*
 * Gives typed access to the views of the dialog_hc_locale_picker layout: a card, a message text, a
 * list and a cancel text under a FrameLayout root. inflate creates the layout and passes its root
 * to bind, which looks each view up by id in a fixed order and builds the binding only when all
 * four are found. The first failed lookup ends bind with a NullPointerException naming that id, so
 * a layout that drops or renames one of these ids fails at bind time.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class DialogHcLocalePickerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView hcLocalePickerCvRoot;

    @NonNull
    public final TextView hcLocalePickerTvMessage;

    @NonNull
    public final RecyclerView hcLocalePickerRvContent;

    @NonNull
    public final TextView hcLocalePickerBtnCancel;

    /**
     * Private, so a binding exists only after bind has found every view.
     */
    private DialogHcLocalePickerBinding(@NonNull FrameLayout rootView, @NonNull CardView hcLocalePickerCvRoot,
            @NonNull TextView hcLocalePickerTvMessage, @NonNull RecyclerView hcLocalePickerRvContent,
            @NonNull TextView hcLocalePickerBtnCancel) {
        this.rootView = rootView;
        this.hcLocalePickerCvRoot = hcLocalePickerCvRoot;
        this.hcLocalePickerTvMessage = hcLocalePickerTvMessage;
        this.hcLocalePickerRvContent = hcLocalePickerRvContent;
        this.hcLocalePickerBtnCancel = hcLocalePickerBtnCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHcLocalePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets parent supply layout params while the view
        // stays detached until the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_hc_locale_picker, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHcLocalePickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the one that failed,
        // e.g. R.id.hcLocalePickerRvContent when only the list is absent.
        missingId: {
            id = R.id.hcLocalePickerCvRoot;
            CardView hcLocalePickerCvRoot = ViewBindings.findChildViewById(rootView, id);
            if (hcLocalePickerCvRoot == null) {
                break missingId;
            }

            id = R.id.hcLocalePickerTvMessage;
            TextView hcLocalePickerTvMessage = ViewBindings.findChildViewById(rootView, id);
            if (hcLocalePickerTvMessage == null) {
                break missingId;
            }

            id = R.id.hcLocalePickerRvContent;
            RecyclerView hcLocalePickerRvContent = ViewBindings.findChildViewById(rootView, id);
            if (hcLocalePickerRvContent == null) {
                break missingId;
            }

            id = R.id.hcLocalePickerBtnCancel;
            TextView hcLocalePickerBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (hcLocalePickerBtnCancel == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new DialogHcLocalePickerBinding((FrameLayout) rootView, hcLocalePickerCvRoot,
                    hcLocalePickerTvMessage, hcLocalePickerRvContent, hcLocalePickerBtnCancel);
        }
        // Turns the failed numeric id into its full resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
