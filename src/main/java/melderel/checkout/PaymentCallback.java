/*
 * Events a payment flow reports to its presenter, plus checking a Config into a String result.
 */
package melderel.checkout;

import com.melderel.checkout.helper.Config;

public interface PaymentCallback {

    void cancel();

    void onMessage(String message);

    void onComplete();

    void onProgress(int progressPercent);

    String validateConfig(Config config);
}
