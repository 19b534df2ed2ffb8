/*
 * View binding whose root is the MaterialButton itself, so button and getRoot() return the same
 * instance and no wrapper layout is involved.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    public ButtonBinding(@NonNull MaterialButton button) {
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return this.button;
    }
}
