/*
 * Holds a single root View and returns it from getRoot; no child views are bound, so callers only
 * reach the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpacerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SpacerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
