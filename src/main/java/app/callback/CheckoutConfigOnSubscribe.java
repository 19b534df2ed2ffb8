/*
 * Builds the checkout configuration request for one cart and delivery address each time a Single
 * is subscribed. The two ids go into request params, and the emitter is wrapped in a
 * CheckOutRepositoryCheckoutConfigurationClosure1x1 callback passed to the login-guarded call to
 * "checkout/checkoutconfig".
 */
package app.callback;

import com.app.foodmandu.apiInterface.RequestParams;
import com.app.foodmandu.feature.shared.repository.CheckOutRepositoryCheckoutConfigurationClosure1x1;
import com.app.foodmandu.network.PrivoMexRestClient;

import app.network.async.GetRetryMessageHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CheckoutConfigOnSubscribe implements SingleOnSubscribe {
    public final int shoppingCartId;
    public final int selectedAddressId;

    public CheckoutConfigOnSubscribe(int shoppingCartId, int selectedAddressId) {
        this.shoppingCartId = shoppingCartId;
        this.selectedAddressId = selectedAddressId;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("shoppingCartID", this.shoppingCartId);
        requestParams.put("selectedAddressID", this.selectedAddressId);
        CheckOutRepositoryCheckoutConfigurationClosure1x1 callback = new CheckOutRepositoryCheckoutConfigurationClosure1x1(singleEmitter);
        // This method never signals the emitter itself, so a result or error reaches the
        // subscriber only through the callback built above.
        PrivoMexRestClient.ensureLoggedIn(new GetRetryMessageHandler(null, callback, requestParams, "checkout/checkoutconfig"));
    }
}
