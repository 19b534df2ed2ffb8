/*
 * Forwards payment progress and completion callbacks to a CheckoutView, and passes config checks
 * to ConfigUtil.
 */
package melderel.checkout;

import com.melderel.checkout.helper.Config;
import com.melderel.utils.ConfigUtil;

public final class CheckoutPresenter implements PaymentCallback {

    /**
     * Must be set before cancel, onMessage, onProgress or onComplete runs. While it is null, those
     * calls throw NullPointerException.
     */
    public CheckoutView view;

    @Override
    public final String validateConfig(Config config) {
        return ConfigUtil.Companion.validateConfig(config);
    }

    @Override
    public final void cancel() {
        view.dismiss();
    }

    @Override
    public final void onMessage(String message) {
       view.showMessage(message);
    }

    @Override
    public final void onProgress(int progressPercent) {
        view.setProgress(progressPercent);
    }

    @Override
    public final void onComplete() {
        view.hideLoading();
    }

}
