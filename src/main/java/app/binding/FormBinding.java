/*
 * View binding for a scrollable single-input form: it keeps references to the input field, its
 * frames, icon, text input layout, error and hint texts, and a nested binding for the submit
 * button. All references are fixed in the constructor, and getRoot returns the NestedScrollView
 * that contains them.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melderel.widget.TextInputLayout;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final FrameLayout inputFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * A nested binding rather than a raw view; the button itself is reached through
     * submitBinding.button.
     */
    @NonNull
    public final ButtonBinding submitBinding;
    @NonNull
    public final FrameLayout trailingFrame;
    @NonNull
    public final NestedScrollView scrollRoot;

    /**
     * Parameter order differs from field order, for example trailingFrame comes right after
     * inputFrame, so callers must pass views positionally in exactly this order.
     */
    public FormBinding(@NonNull NestedScrollView rootView, @NonNull ButtonBinding submitBinding, @NonNull EditText inputField, @NonNull FrameLayout inputFrame, @NonNull FrameLayout trailingFrame, @NonNull ImageView iconView, @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView hintText) {
        this.scrollRoot = rootView;
        this.submitBinding = submitBinding;
        this.inputField = inputField;
        this.inputFrame = inputFrame;
        this.trailingFrame = trailingFrame;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.scrollRoot;
    }
}
