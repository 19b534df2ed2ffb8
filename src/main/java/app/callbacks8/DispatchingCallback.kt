/*
 * Adapts one object to several callback interfaces (RxJava 2 Function and Consumer, RxJava 1
 * Action1, a Mosby view action and the Branch init listener) by casting the stored target to a
 * handler type picked by the integer kind and invoking it with the incoming value. Each of apply,
 * accept and call keeps its own kind table, so one number can name different targets depending on
 * the entry point. run builds a direction-map pipeline out of instances of this class. If the
 * target does not match the cast for its kind, the call throws ClassCastException.
 */
package app.callbacks8

import app.callbacks.AppInfoHandler
import app.callbacks2.ActionCallback
import app.callbacks2.ValueCallback
import app.callbacks4.ResultMapper
import app.cart.actions.GatewayPaymentFunction
import app.cart.actions.SwitchFunction
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapCallback
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapPresenter
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapView
import com.app.foodmandu.mvpArch.feature.deepLink.DeepLinkActivity
import com.app.foodmandu.mvpArch.feature.favourites.TokenSingleFactory
import com.app.foodmandu.mvpArch.feature.more.MoreViewModelUpdater
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryResultHandler
import com.app.foodmandu.util.extensions.wrapSingle
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import org.json.JSONObject
import rx.functions.Action1

/**
 * kind is only read inside the when blocks, so a kind missing from a table falls to that table's
 * else branch instead of failing.
 */
class DispatchingCallback(val target: Any, val kind: Int) : Function<Any, SingleSource<Any>>, Action1<Any>, Consumer<Any>, MvpBasePresenter.ViewAction<MvpView>, Branch.BranchReferralInitListener {
    /**
     * Both branches cast to ValueCallback, so every kind reaches the same handler here.
     */
    override fun call(value: Any) {
        when (kind) {
            1 -> (target as ValueCallback).invoke(value)
            else -> (target as ValueCallback).invoke(value)
        }
    }

    /**
     * Kinds 0 and 3 go to SwitchFunction, 9 to ActionDispatcher, 14 to TokenSingleFactory and 23
     * to GatewayPaymentFunction; 12, 26 and any other kind go to AppInfoHandler. For example, kind
     * 5 reaches AppInfoHandler here but ActionCallback in accept.
     */
    override fun apply(value: Any): SingleSource<Any> {
        when (kind) {
            0 -> return (target as SwitchFunction).invoke(value) as SingleSource<Any>
            3 -> return (target as SwitchFunction).invoke(value) as SingleSource<Any>
            9 -> return (target as ActionDispatcher).invoke(value) as SingleSource<Any>
            12 -> return (target as AppInfoHandler).invoke(value) as SingleSource<Any>
            14 -> return (target as TokenSingleFactory).invoke(value) as SingleSource<Any>
            23 -> return (target as GatewayPaymentFunction).invoke(value) as SingleSource<Any>
            26 -> return (target as AppInfoHandler).invoke(value) as SingleSource<Any>
            else -> return (target as AppInfoHandler).invoke(value) as SingleSource<Any>
        }
    }

    /**
     * Unlisted kinds, and kind 15, go to ActionDispatcher, so a target of another type throws
     * here.
     */
    override fun accept(value: Any) {
        when (kind) {
            4 -> (target as ActionCallback).invoke(value)
            5 -> (target as ActionCallback).invoke(value)
            7 -> (target as DirectionMapCallback).invoke(value)
            8 -> (target as DirectionMapCallback).invoke(value)
            10 -> (target as DirectionMapCallback).invoke(value)
            11 -> (target as DirectionMapCallback).invoke(value)
            15 -> (target as ActionDispatcher).invoke(value)
            16 -> (target as ResultMapper).invoke(value)
            17 -> (target as MoreViewModelUpdater).invoke(value)
            18 -> (target as ResultMapper).invoke(value)
            19 -> (target as MoreViewModelUpdater).invoke(value)
            20 -> (target as ResultMapper).invoke(value)
            21 -> (target as OrderHistoryResultHandler).invoke(value)
            22 -> (target as OrderHistoryResultHandler).invoke(value)
            24 -> (target as SwitchFunction).invoke(value)
            25 -> (target as OrderHistoryResultHandler).invoke(value)
            27 -> (target as SwitchFunction).invoke(value)
            else -> (target as ActionDispatcher).invoke(value)
        }
    }

    /**
     * The presenter is taken from target and the view from the argument, so this kind must be
     * built with a DirectionMapPresenter.
     */
    override fun run(view: MvpView) {
        var self = target as DirectionMapPresenter
        var targetView = view as DirectionMapView
        view.hideProgress()
        var actionDispatcher = ActionDispatcher(self, 1)
        // Kind 9 makes apply route each emitted value to the ActionDispatcher, whose Single
        // replaces the context Single in the flatMap.
        var dispatchingCallback = DispatchingCallback(actionDispatcher, 9)
        var single = wrapSingle(SingleFlatMap(self.createContextSingle(), dispatchingCallback))
        // If wrapSingle returns null, nothing is subscribed and the progress indicator stays
        // hidden.
        if (single != null) {
            var directionMapCallback = DirectionMapCallback(targetView, 2)
            // Kinds 10 and 11 make accept call the two DirectionMapCallback instances, one for
            // success and one for errors.
            var deliveryAddressSaved = DispatchingCallback(directionMapCallback, 10)
            val errorCallback = DirectionMapCallback(targetView, 3)
            val error = DispatchingCallback(errorCallback, 11)
            var subscribe = ConsumerSingleObserver(deliveryAddressSaved, error)
            single.subscribe(subscribe)
            // With no disposables container the subscription still runs, but it is not tracked.
            self.disposables?.add(subscribe)
        }
    }

    /**
     * Only a null error has an effect; when Branch reports an error the method returns without
     * touching the activity.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            (target as DeepLinkActivity).branchPending = false

            (target as DeepLinkActivity).deepLinkJson = referringParams
            (target as DeepLinkActivity).proceed()
            Gson().toJson(referringParams)
            return
        }
    }
}
