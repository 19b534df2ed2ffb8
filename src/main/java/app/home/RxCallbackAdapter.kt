/*
 * Wraps one untyped lambda as RxJava 2's Function and Consumer and RxJava 1's Action1, so either
 * library's operators can call the same callback. The caseId chooses which concrete lambda type
 * the function is cast to before the call. The apply path returns a SingleSource, while accept and
 * call drop the result.
 */
package app.home

import app.callback.ApiCallbackFunction
import app.callbacks.AppInfoHandler
import app.callbacks9.KoinModuleLambda
import app.cart.handler.ResponseHandlerLambda
import app.context.ContextFunction
import app.functions.ErrorCallback
import app.listeners.ViewUpdateAction
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StorePromoBannerAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StoreSubCategoryBannerAdapter
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx.functions.Action1

class RxCallbackAdapter(
  private val function: (Any?) -> Any?,
  private val caseId: Int,
) : Function<Any, SingleSource<Any?>>, Consumer<Any?>, Action1<Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun apply(t: Any): SingleSource<Any?> = when (caseId) {
    0 -> (function as ResponseHandlerLambda)(t) as SingleSource<Any?>
    3, 8, 11, 14 -> (function as HomeTokenMapper)(t) as SingleSource<Any?>
    else -> (function as AppInfoHandler)(t) as SingleSource<Any?>
  }

  override fun accept(t: Any?) {
    when (caseId) {
      1, 2, 7 -> @Suppress("UNCHECKED_CAST")
        (function as KoinModuleLambda)(t)
      4 -> (function as ViewUpdateAction)(t)
      5, 6, 12 -> @Suppress("UNCHECKED_CAST")
        (function as HomeViewCallback)(t)
      9 -> @Suppress("UNCHECKED_CAST")
        (function as ApiCallbackFunction)(t)
      10 -> @Suppress("UNCHECKED_CAST")
        (function as ResponseHandlerLambda)(t)
      13 -> (function as HomeViewCallback)(t)
      18 -> (function as ErrorCallback)(t)
      else -> (function as ContextFunction)(t)
    }
  }

  /**
   * Only ids 15 and 16 call ResponseHandlerLambda, and every other id is cast to ErrorCallback.
   */
  override fun call(t: Any?) {
    when (caseId) {
      15 -> {
        @Suppress("UNCHECKED_CAST")
        (function as ResponseHandlerLambda)(t)
      }
      16 -> {
        @Suppress("UNCHECKED_CAST")
        (function as ResponseHandlerLambda)(t)
      }
      else -> {
        (function as ErrorCallback)(t)
      }
    }
  }
}
