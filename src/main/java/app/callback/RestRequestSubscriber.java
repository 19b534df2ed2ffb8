/*
 * Starts one of two vendor requests when an RxJava Single is subscribed. The emitter is wrapped in
 * a callback object, and a message handler built around that callback is passed to the REST
 * client's ensureLoggedIn. The constructor used to build the object fixes which request runs.
 */
package app.callback;

import android.content.Context;

import app.network.async.GetRetryMessageHandler;
import app.network.async.RequestMessageHandler;

import com.app.foodmandu.apiInterface.RequestParams;
import com.app.foodmandu.feature.shared.repository.HostActivityRepositoryGetWithTagClosure1x1;
import com.app.foodmandu.feature.shared.repository.VendorRepositoryCheckVendorItemWarningClosure1x1;
import com.app.foodmandu.network.PrivoMexRestClient;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

@SuppressWarnings("DuplicatedCode, CanBeFinal")
public final class RestRequestSubscriber implements SingleOnSubscribe<Object> {

    public final String vendorId;
    public final Context context;
    public final int mode;

    /**
     * Argument order alone picks the mode: (Context, String) sets 0 and (String, Context) sets 1.
     * Swapping the arguments at a call site therefore changes which request runs.
     */
    public RestRequestSubscriber(Context context, String vendorId) {
        this.context = context;
        this.vendorId = vendorId;
        this.mode = 0;
    }

    public RestRequestSubscriber(String vendorId, Context context) {
        this.vendorId = vendorId;
        this.context = context;
        this.mode = 1;
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void subscribe(SingleEmitter<Object> e) {
        switch (mode) {
            case 0: {
                HostActivityRepositoryGetWithTagClosure1x1 restRequestCallback =
                        new HostActivityRepositoryGetWithTagClosure1x1((SingleEmitter) e);
                PrivoMexRestClient.ensureLoggedIn(new RequestMessageHandler
                        (vendorId,
                                restRequestCallback, context, 1
                        ));
                break;
            }
            default: {
                RequestParams requestParams = new RequestParams();
                // In this mode the vendor id is sent as the "VendorId" request parameter for the
                // "vendor/GetVendorDetail" path, whereas mode 0 passes it straight to the
                // handler's constructor.
                requestParams.put("VendorId", vendorId);
                VendorRepositoryCheckVendorItemWarningClosure1x1 restRequestCallback =
                        new VendorRepositoryCheckVendorItemWarningClosure1x1((SingleEmitter) e);
                PrivoMexRestClient.ensureLoggedIn(
                        new GetRetryMessageHandler(context, restRequestCallback, requestParams, "vendor/GetVendorDetail"));
                break;
            }
        }
    }
}
