/*
 * A Runnable that carries out a pending hide or show of a loading indicator, clearing the matching
 * pending flag on the view when it runs.
 */
package app.ui.loading;

import android.view.View;

import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView;

public final class AVLoadingIndicatorTask implements Runnable {
    // 0 hides the indicator, anything else shows it
    public final int variant;
    public final AVLoadingIndicatorView indicatorView;

    public AVLoadingIndicatorTask(AVLoadingIndicatorView aVLoadingIndicatorView, int i) {
        this.variant = i;
        this.indicatorView = aVLoadingIndicatorView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                AVLoadingIndicatorView aVLoadingIndicatorView = this.indicatorView;
                aVLoadingIndicatorView.postedHide = false;
                // In this class startTime is -1 after a hide and a clock reading after a show.
                aVLoadingIndicatorView.startTime = -1L;
                aVLoadingIndicatorView.setVisibility(View.GONE);
                return;
            default:
                AVLoadingIndicatorView aVLoadingIndicatorView2 = this.indicatorView;
                aVLoadingIndicatorView2.postedShow = false;
                // On a dismissed indicator only the pending flag is cleared, and the view keeps
                // its visibility.
                if (!aVLoadingIndicatorView2.dismissed) {
                    // The show time is recorded in milliseconds since the epoch, at the moment the
                    // view becomes visible.
                    aVLoadingIndicatorView2.startTime = System.currentTimeMillis();
                    aVLoadingIndicatorView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
