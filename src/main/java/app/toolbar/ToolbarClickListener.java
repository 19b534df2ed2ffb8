/*
 * Click listener bound to a toolbar that runs either its back callback or its action callback,
 * chosen by kind.
 */
package app.toolbar;

import android.view.View;

import com.synevik.library.utils.views.toolbar.simple.HcToolbarSimple;

public final class ToolbarClickListener implements View.OnClickListener {
    // Selects which toolbar callback a click runs
    public final int kind;

    public final HcToolbarSimple toolbar;

    public ToolbarClickListener(HcToolbarSimple toolbar, int index) {
        this.kind = index;
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View it) {
        // kind 0 runs the back callback; any other value, not just 1, runs the action callback.
        switch (kind) {
            case 0: {
                toolbar.getOnBackClick().invoke();
                return;
            }
            default: {
                toolbar.getOnActionClick().invoke();
            }
        }
    }
}
