/*
 * Wraps a target object and a numeric kind in one class that implements several callback
 * interfaces from RxJava 2, RxJava 1, Google Maps and Mosby. Each interface method casts the
 * target to the type expected for that kind and forwards its argument. The kinds are split across
 * the methods: accept handles the Consumer kinds, apply the flat-map kinds and call the Action1
 * kinds. run builds new adapters itself, chaining a presenter's single through kind 9 and
 * subscribing kinds 10 and 11 as success and error handlers.
 */
package app.callbacks

import app.shoppingcart.ShoppingCartCallback
import callbacks.ConsumerFunction
import app.shoppingcart.dialog.ShoppingCartDialogCallback
import app.callbacks4.OrderHistoryDetailCallback
import app.callbacks4.TokenSingleFactory
import app.privomex.lambda.DispatchFunction
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartView
import com.app.foodmandu.util.extensions.asSingle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import rx.functions.Action1

/** Adapts [LambdaDispatcher]s and other callback functions to RxJava, Google Maps and Mosby callbacks, chosen by [kind]. */
class CallbackAdapter (@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?>, io.reactivex.functions.Function<Any, SingleSource<Any>>, GoogleMap.OnInfoWindowClickListener, MvpBasePresenter.ViewAction<MvpView>, Action1<Any?> {

  /**
   * Any kind not listed here, including kinds meant for other methods, falls to the else branch
   * and is cast to OrderHistoryDetailCallback; a target of another type throws ClassCastException.
   */
  override fun accept(p1: Any?) {
    when(kind) {
      0 -> (target as LambdaDispatcher).invoke(p1)
      1 -> (target as CategoryResultMapper).invoke(p1)
      2 -> (target as CategoryResultMapper).invoke(p1)
      4 -> (target as ConsumerFunction).invoke(p1)
      7 -> (target as ShoppingCartCallback).invoke(p1)
      8 -> (target as ShoppingCartCallback).invoke(p1)
      10 -> (target as ShoppingCartCallback).invoke(p1)
      11 -> (target as ShoppingCartCallback).invoke(p1)
      19 -> (target as ShoppingCartDialogCallback).invoke(p1)
      20 -> (target as ShoppingCartDialogCallback).invoke(p1)
      22 -> (target as ShoppingCartDialogCallback).invoke(p1)
      23 -> (target as ShoppingCartDialogCallback).invoke(p1)
      25 -> (target as LambdaDispatcher).invoke(p1)
      26 -> (target as OrderHistoryDetailCallback).invoke(p1)
      28 -> (target as OrderHistoryDetailCallback).invoke(p1)
      else -> (target as OrderHistoryDetailCallback).invoke(p1)
    }
  }

  /**
   * The target's result is cast unchecked, so a result that is not a SingleSource fails here with
   * ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun apply(p1: Any): SingleSource<Any> = when(kind) {
    3 -> (target as LambdaDispatcher).invoke(p1) as SingleSource<Any>
    9 -> (target as LambdaDispatcher).invoke(p1) as SingleSource<Any>
    12 -> (target as DispatchFunction).invoke(p1) as SingleSource<Any>
    21 -> (target as DispatchFunction).invoke(p1) as SingleSource<Any>
    24 -> (target as DispatchFunction).invoke(p1) as SingleSource<Any>
    else -> (target as TokenSingleFactory).invoke(p1) as SingleSource<Any>
  }

  /**
   * Every branch, including else, casts to ClickHandler, so the kind does not change behaviour
   * here.
   */
  override fun call(p1: Any?)  {
    when(kind) {
      13 -> (target as ClickHandler).invoke(p1)
      14 -> (target as ClickHandler).invoke(p1)
      15 -> (target as ClickHandler).invoke(p1)
      16 -> (target as ClickHandler).invoke(p1)
      17 -> (target as ClickHandler).invoke(p1)
      else -> (target as ClickHandler).invoke(p1)
    }
  }

  /**
   * Requires a ShoppingCartPresenter target and a ShoppingCartView; otherwise the casts below
   * throw ClassCastException.
   */
  override fun run(view: MvpView)  {
    val presenter = target as ShoppingCartPresenter
    val cartView = view as ShoppingCartView
    val create = presenter.createContextSingle()
    // Kind 9 sends this mapper through apply, which casts the LambdaDispatcher's result to the
    // SingleSource the flat map needs.
    val tokenMapper = CallbackAdapter(LambdaDispatcher(presenter, 2), 9)
    val single = SingleFlatMap<Any, Any>(create, tokenMapper).asSingle()
    // If asSingle yields null, nothing is subscribed and no observer is tracked.
    if (single != null) {
      // Kinds 10 and 11 reach accept, which forwards the success value or the error to a
      // ShoppingCartCallback over the same view.
      val onSuccess = CallbackAdapter(ShoppingCartCallback(cartView, 2), 10)
      val onError = CallbackAdapter(ShoppingCartCallback(cartView, 3), 11)
      val observer = ConsumerSingleObserver<Any>(onSuccess, onError)
      single.subscribe(observer)
      // Registering the observer lets the presenter dispose of the subscription; if disposables is
      // null, the subscription stays untracked.
      presenter.disposables?.add(observer)
    }
  }

  override fun onInfoWindowClick(marker: Marker) {
    // The target must be a one-argument Kotlin function; the clicked marker is passed to it and
    // its result is ignored.
    @Suppress("UNCHECKED_CAST")
    (target as (Any?) -> Any?).invoke(marker)
  }
}
