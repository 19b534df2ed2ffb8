/*
 * Redraws a smooth checkbox from a posted task: action 0 only asks for a redraw, and any other
 * value first marks the tick as drawn.
 */
package checkbox;

import com.synevik.library.utils.views.HCSmoothCheckBox;

public final class CheckBoxRefreshRunnable implements Runnable {
    public final int action;
    public final HCSmoothCheckBox checkBox;

    public CheckBoxRefreshRunnable(HCSmoothCheckBox hCSmoothCheckBox, int i) {
        this.action = i;
        this.checkBox = hCSmoothCheckBox;
    }

    @Override
    public final void run() {
        int i = this.action;
        HCSmoothCheckBox hCSmoothCheckBox = this.checkBox;
        switch (i) {
            case 0:
                // postInvalidate queues the redraw for the view's UI thread, so this runnable need
                // not run on it.
                hCSmoothCheckBox.postInvalidate();
                return;
            default:
                // The flag is set before invalidating so the queued draw already sees the tick as
                // drawn.
                hCSmoothCheckBox.isTickDrawn = true;
                hCSmoothCheckBox.postInvalidate();
                return;
        }
    }
}
