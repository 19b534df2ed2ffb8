/*
 * View binding for a button wrapped in a ripple layout, with references to the button, the ripple
 * layout and the enclosing frame.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

public final class RippleButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout rippleFrame;
    @NonNull
    public final MaterialRippleLayout rippleLayout;

    public RippleButtonBinding(@NonNull MaterialButton actionButton, @NonNull FrameLayout rippleFrame, @NonNull MaterialRippleLayout rippleLayout) {
        this.actionButton = actionButton;
        this.rippleFrame = rippleFrame;
        this.rippleLayout = rippleLayout;
    }

    /**
     * The root is rippleFrame, not the ripple layout or the button inside it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rippleFrame;
    }
}
