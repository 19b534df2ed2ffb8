/*
 * Adapts one target object to several callback interfaces at once (Play Services success listener,
 * RxJava Consumer and Function, Mosby view action, jsoup visitor and filter), and `kind` picks the
 * cast and call that each entry point makes. Each method casts target only when it is called, so a
 * mismatched target and kind fails with ClassCastException at that first call, not at
 * construction. The run method chains several dispatchers into one presenter-to-view Rx flow. The
 * jsoup methods instead use target as a StringBuilder buffer or an AtomicBoolean flag.
 */
package app.cart.handler

import app.callback.ApiCallbackFunction
import app.callbacks.AppInfoHandler
import app.callbacks9.KoinModuleLambda
import app.functions.ErrorCallback
import app.restaurant.handlers.RestaurantViewResultHandler
import app.restaurant.handlers.TokenRestaurantFetcher
import app.singlefactory.RestaurantSingleFactory
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView
import com.app.foodmandu.util.extensions.nullableSingle
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import java.util.concurrent.atomic.AtomicBoolean
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter
import org.jsoup.select.NodeVisitor

// Shared adapter: `kind` selects which callback interface and target type is used.
class CallbackDispatcher2(
    val target: Any,
    val kind: Int
) :
    OnSuccessListener<Any>,
    Consumer<Any>, Function<Any, SingleSource<Any>>,
    MvpBasePresenter.ViewAction<MvpView>,
    NodeVisitor {

    // jsoup's NodeVisitor and NodeFilter both declare head(Node, int): the filter is this object's filterHead.
    val nodeFilter = NodeFilter { node, depth -> filterHead(node, depth) }

    /**
     * Only kinds 4 and 27 have their own branch; every other kind reaches the KoinModuleLambda
     * cast.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                (target as ResponseHandlerLambda).invoke(result)
            }
            27 -> {
                (target as (Any?) -> Any?).invoke(result)
            }
            else -> {
                (target as KoinModuleLambda).invoke(result)
            }
        }
    }

    /**
     * Kinds 0 and 2 go to ActionConsumer, 1 and 3 to CartResultHandler, 11 to ApiCallbackFunction,
     * and the remaining listed kinds to RestaurantViewResultHandler. For example, kind 14 built in
     * run passes a success list to a mode-3 handler. Unlisted kinds treat target as a plain
     * one-argument Kotlin function.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                (target as ActionConsumer).invoke(value)
            }
            1 -> {
                (target as CartResultHandler).invoke(value)
            }
            2 -> {
                (target as ActionConsumer).invoke(value)
            }
            3 -> {
                (target as CartResultHandler).invoke(value)
            }
            5 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            7 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            8 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            11 -> {
                (target as ApiCallbackFunction).invoke(value)
            }
            12 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            14 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            15 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            17 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            18 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            20 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            21 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            23 -> {
                (target as RestaurantViewResultHandler).invoke(value)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(value)
            }
        }
    }

    /**
     * The branch result is cast to SingleSource, so a target that returns anything else throws at
     * that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> {
        return when (kind) {
            6 -> {
                (target as ApiCallbackFunction).invoke(value)
            }
            9 -> {
                (target as AppInfoHandler).invoke(value)
            }
            13 -> {
                (target as ErrorCallback).invoke(value)
            }
            // Kind 16 also needs the upstream value to be a String token; any other value makes
            // this cast throw.
            16 -> {
                (target as TokenRestaurantFetcher).invoke(value as String)
            }
            19 -> {
                (target as ResponseHandlerLambda).invoke(value)
            }
            22 -> {
                (target as RestaurantSingleFactory).invoke(value)
            }
            else -> {
                (target as ResponseHandlerLambda).invoke(value)
            }
        } as SingleSource<Any>
    }

    override fun run(mvpView: MvpView) {
        (target as RestaurantDetailPresenter).let { presenter ->
            val view = (mvpView as RestaurantDetailView)
            // The value from createContextSingle is flat-mapped through kind 13 to
            // ErrorCallback(presenter, 14). Success then goes via kind 14 to a mode-3 handler and
            // errors go via kind 15 to a mode-4 handler, and both call onRequestCompleted then
            // showProgress. If nullableSingle yields null, nothing subscribes.
            SingleFlatMap(presenter.createContextSingle(), CallbackDispatcher2(ErrorCallback(presenter, 14), 13))
                .nullableSingle()
                ?.subscribe(
                    CallbackDispatcher2(RestaurantViewResultHandler(view, 3), 14),
                    CallbackDispatcher2(RestaurantViewResultHandler(view, 4), 15)
                )?.let {
                    // Adding the subscription to the presenter's disposables lets it be disposed
                    // together with the presenter; when disposables is null the subscription is
                    // left untracked.
                    presenter.disposables?.add(it)
                }
        }
    }

    /**
     * Appends data-node contents, comment text and CDATA text to the StringBuilder target;
     * elements and plain text nodes add nothing.
     */
    override fun head(node: Node, depth: Int) {
        target as StringBuilder
        when (node) {
            is DataNode -> target.append(node.wholeData)
            is Comment -> target.append(node.data)
            is CDataNode -> target.append(node.wholeText)
        }
    }

    /**
     * Sets the flag and stops traversal at the first TextNode holding non-whitespace text. A tree
     * whose text is only spaces and newlines never sets the flag and is walked in full.
     */
    fun filterHead(node: Node, depth: Int): NodeFilter.FilterResult {
        target as AtomicBoolean
        return when (node) {
            is TextNode -> if (!StringUtil.isBlank(node.wholeText)) {
                target.set(true)
                NodeFilter.FilterResult.STOP
            } else {
                NodeFilter.FilterResult.CONTINUE
            }
            else -> NodeFilter.FilterResult.CONTINUE
        }
    }

}
