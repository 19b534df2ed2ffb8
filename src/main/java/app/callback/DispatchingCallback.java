/*
 * Routes RxJava callbacks to one stored target, acting either as a Consumer or as a
 * SingleOnSubscribe. As a Consumer, the integer kind fixed at construction picks which handler
 * type the target is cast to in accept and how the incoming value is passed on. As a
 * SingleOnSubscribe, the target is read as a CancelTipRequest and posted as JSON when subscribed.
 */
package app.callback;

import com.app.foodmandu.feature.shared.repository.RiderTipRepositoryCancelTipClosure1x1;
import com.app.foodmandu.model.request.CancelTipRequest;
import com.app.foodmandu.network.PrivoMexRestClient;

import app.privomex.lambda.DispatchFunction;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class DispatchingCallback implements Consumer, SingleOnSubscribe {
    /**
     * The runtime type must match the kind, or the role the instance is used in, otherwise the
     * casts in accept or subscribe throw ClassCastException.
     */
    public final Object target;
    /**
     * Kinds 0 to 27 each have their own branch, and any other value, negatives included, takes the
     * default branch.
     */
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // For example, kind 17 casts target to RestaurantResponseHandler and obj to
        // retrofit2.Response, while kind 8 hands obj unchanged to a DispatchFunction. Kinds 0, 3,
        // 4, 5, 7, 9, 10, 12, 14, 16 and every even kind from 18 to 26 call an ErrorHandler, as
        // the default does.
        switch (this.kind) {
            case 0:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            // Kinds 1, 2 and 6 cast obj to retrofit2.Response for a HomeResponseHandler, so any
            // other value type fails the cast.
            case 1:
                ((HomeResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 2:
                ((HomeResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 3:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 4:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 5:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 6:
                ((HomeResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 7:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 8:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 9:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 10:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            // Kinds 11, 13 and 15 go to an OrderResponseHandler, and the odd kinds from 17 to 27
            // go to a RestaurantResponseHandler.
            case 11:
                ((OrderResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 12:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 13:
                ((OrderResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 14:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 15:
                ((OrderResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 16:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 17:
                ((RestaurantResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 18:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 19:
                ((RestaurantResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 20:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 21:
                ((RestaurantResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 22:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 23:
                ((RestaurantResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 24:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 25:
                ((RestaurantResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            case 26:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 27:
                ((RestaurantResponseHandler) this.target).invoke((retrofit2.Response) obj);
                return;
            default:
                ((ErrorHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        // Only valid when the instance was built around a CancelTipRequest; the kind is ignored
        // here.
        CancelTipRequest request = (CancelTipRequest) this.target;
        // The emitter is wrapped in the closure object, and this method never signals success or
        // error itself.
        PrivoMexRestClient.postJson(new RiderTipRepositoryCancelTipClosure1x1(singleEmitter), request);
    }
}
