/*
 * Click listener that forwards a tap to a stored no-argument callback; every kind invokes it and
 * ignores the clicked view, and the kinds differ only in how they handle a null callback.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public ClickDelegate(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                function0.invoke();
                return;
            case 1: {
                function0.invoke();
                return;
            }
            case 2: {
                // Only kind 2 tolerates a null callback, turning the click into a no-op; every
                // other kind calls it directly and would throw NullPointerException if it were
                // null.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 3: {
                function0.invoke();
                return;
            }
            case 4: {
                function0.invoke();
                return;
            }
            case 5: {
                function0.invoke();
                return;
            }
            case 6: {
                function0.invoke();
                return;
            }
            default: {
                function0.invoke();
                return;
            }
        }
    }
}
