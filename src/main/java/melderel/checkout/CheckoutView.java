/*
 * Screen actions a checkout presenter drives: dismissing, messages, progress and hiding loading.
 */
package melderel.checkout;

public interface CheckoutView {

    void dismiss();

    void showMessage(String message);

    void hideLoading();

    void setProgress(int progressPercent);

}
