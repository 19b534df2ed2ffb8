/*
 * View contract with two calls: hide the progress indicator and return a parameter map.
 */
package app.deeplink;

import java.util.Map;

public interface PaymentView {

    void hideProgress();
    Map getParams();
}
