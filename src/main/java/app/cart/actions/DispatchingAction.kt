/*
 * Adapts one object to several callback interfaces and forwards each call to target, with caseId
 * choosing the type that target is cast to. The interfaces are an Rx Consumer, an Rx Function
 * returning a SingleSource, a SweetAlert click listener and a Mosby view action. Each caseId must
 * be paired with a target of the matching type, otherwise the cast throws ClassCastException when
 * the callback fires. run shows the pattern by nesting instances into a flat-mapped Single whose
 * success and error paths end in CartViewCallback.
 */
package app.cart.actions

import app.callback.ApiCallbackFunction
import app.callbacks.AppInfoHandler
import app.callbacks.LambdaDispatcher
import app.callbacks4.ResultMapper
import R.CartConfirmTokenFunction
import R.CartViewCallback
import app.deleteaccount.actions.DeleteAccountViewCallback
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.feature.http.GuestLoginHttpService
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.util.GlobalUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.routes.Routes
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import org.greenrobot.eventbus.EventBus

class DispatchingAction(
    val target: Any,
    val caseId: Int,
) : Consumer<Any?>, Function<Any, SingleSource<Any?>>, SweetAlertDialog.OnSweetClickListener,
    MvpBasePresenter.ViewAction<MvpView> {

    override fun accept(it: Any?) {
        when (caseId) {
            // Ids listed here are checked first; every unlisted id, such as 24 and 25 used by run,
            // goes to CartViewCallback.
            0, 21 -> (target as SwitchFunction).invoke(it)
            1, 3, 4, 6 -> (target as CartCheckoutCallback3).invoke(it)
            9, 10, 12, 13 -> (target as DeleteAccountViewCallback).invoke(it)
            14 -> (target as ResultMapper).invoke(it)
            else -> (target as CartViewCallback).invoke(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any?> {
        return when (caseId) {
            2, 5, 15, 17 -> (target as SwitchFunction).invoke(t) as SingleSource<Any?>
            7 -> (target as CartTokenFunction).invoke(t) as SingleSource<Any?>
            11, 23 -> (target as LambdaDispatcher).invoke(t) as SingleSource<Any?>
            20 -> (target as CartConfirmTokenFunction).invoke(t as String) as SingleSource<Any?>
            26 -> (target as AppInfoHandler).invoke(t) as SingleSource<Any?>
            else -> (target as ApiCallbackFunction).invoke(t) as SingleSource<Any?>
        }
    }

    /**
     * Logs the user out after account deletion, signs in again as guest and opens the home screen.
     */
    override fun onClick(sDialog: SweetAlertDialog) {
        // This path only works when target is a DeleteAccountFragment.
        val fragment = target as DeleteAccountFragment
        GlobalUtils.isDataLoaded = false
        Util.logout()
        EventBus.getDefault().post(LoginEvent())
        val guestLoginHttpService = GuestLoginHttpService()
        val context = fragment.getContext()
        // showProgress is flipped from whatever value the new service starts with rather than set
        // to a fixed value.
        guestLoginHttpService.showProgress = !guestLoginHttpService.showProgress
        guestLoginHttpService.context = context
        guestLoginHttpService.doGuestLoginAndRefreshToken()
        guestLoginHttpService.listener = fragment
        // The home screen replaces the main container before the dialog is dismissed.
        Routes.replaceFragment(R.id.main_container, fragment.requireContext(), HomeFragment(), true)
        sDialog.dismissWithAnimation()
    }

    override fun run(view: MvpView) {
        val presenter = target as CartFragmentPresenter
        val cartFragmentView = view as CartFragmentView
        with(presenter) {
            val service = createContextSingle()
            // Id 23 makes the flat-map step call the LambdaDispatcher with the value emitted by
            // createContextSingle.
            val single =
                SingleFlatMap(service, DispatchingAction(LambdaDispatcher(this, 17), 23)).applySchedulers()
            if (single != null) {
                // Ids 24 and 25 fall through to the default branch of accept, so success goes to
                // CartViewCallback kind 3 and errors go to kind 4.
                val observer = ConsumerSingleObserver<Any?>(
                    DispatchingAction(CartViewCallback(cartFragmentView, 3), 24),
                    DispatchingAction(CartViewCallback(cartFragmentView, 4), 25),
                )
                single.subscribe(observer)
                // Registering the observer lets the presenter dispose it along with its other
                // subscriptions. When disposables is null, the subscription still runs but is not
                // tracked.
                disposables?.add(observer)
            }
        }
    }
}
