/*
 * Builds and subscribes to the RxJava pipeline that runs a cart request for the attached cart
 * view. run starts from the presenter's context Single and flat-maps the emitted Context into
 * SqliteHelperFactory.withToken, which gets a CartConfirmTokenFunction built from the presenter,
 * subtotal, vendor id and restaurant name captured at construction. The result goes through
 * applySchedulers and is subscribed with a success handler and an error handler. The subscription
 * is then added to the presenter's CompositeDisposable, so disposing that composite also disposes
 * this subscription.
 */
package R;

import app.cart.actions.SwitchFunction;
import app.cart.handler.CallbackDispatcher;

import android.content.Context;

import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

final public class CartFlatMapViewAction<V extends MvpView> implements MvpBasePresenter.ViewAction<V> {

   public final float subtotal;

   public final String vendorId;

   public final String restaurantName;

   public final CartFragmentPresenter cartPresenter;

   public final Context context;

   public CartFlatMapViewAction(CartFragmentPresenter cartFragmentPresenter, float subtotal, String vendorId, String restaurantName, Context context) {
      this.cartPresenter = cartFragmentPresenter;
      this.subtotal = subtotal;
      this.vendorId = vendorId;
      this.restaurantName = restaurantName;
      this.context = context;
   }

   @Override
   public final void run(V mView) {
      // The cast assumes the view passed in is a CartFragmentView; any other MvpView type throws
      // ClassCastException here.
      CartFragmentView cartFragmentView = (CartFragmentView) mView;

      SingleCreate create = cartPresenter.createContextSingle();
      // The flat map waits for the Context from the presenter's Single, then hands it to withToken
      // together with a new CartConfirmTokenFunction, so the token step only runs after a Context
      // is available.
      Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create,
         new CallbackDispatcher((kotlin.jvm.functions.Function1) ctx -> app.network.async.SqliteHelperFactory.withToken((Context) ctx, (kotlin.jvm.functions.Function1) new CartConfirmTokenFunction(cartPresenter, subtotal, vendorId, restaurantName)), 20)));

      if (single != null) {
         // Success values go to a SwitchFunction holding the context and view; errors go to
         // CartViewCallback type 2, which passes the throwable's message to showError.
         ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
            new CallbackDispatcher(new SwitchFunction(context, cartFragmentView, 7), 21),
            new CallbackDispatcher(new CartViewCallback(cartFragmentView, 2), 22));
         single.subscribe(observer);
         CompositeDisposable disposables = cartPresenter.disposables;
         // When the presenter has no disposables container, the subscription still runs but is not
         // tracked.
         if (disposables != null) {
            disposables.add(observer);
         }
      }

   }
}
