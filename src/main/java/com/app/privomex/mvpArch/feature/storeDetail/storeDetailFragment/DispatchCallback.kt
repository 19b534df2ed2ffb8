/*
 * Adapts one handler to five callback interfaces (RxJava Consumer and Function, a Play Services
 * success listener, an activity result callback and a Mosby view action), so it can be passed
 * wherever any of them is expected. The target holds the real handler, and kind decides in each
 * interface method which type target is cast to before the call is forwarded. A kind that does not
 * match the target fails with ClassCastException when called. Only onActivityResult and run do
 * work of their own.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import app.cart.actions.SwitchFunction
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.singlefactory.RestaurantSingleFactory
import com.app.foodmandu.mvpArch.feature.favourites.TokenSingleFactory
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailFetchFunction
import com.app.foodmandu.util.extensions.asSingle
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class DispatchCallback(val target: Any?, val kind: Int,
        ) : OnSuccessListener<Any?>,
        Function<Any, Any>,
        Consumer<Any>,
        ActivityResultCallback<Any?>,
        MvpBasePresenter.ViewAction<MvpView> {

    /**
     * Forwards each emitted value unchanged. Kinds 24 and 28 go to a DispatchFunction, 19 goes to
     * a SwitchFunction, and 25 and every unlisted kind go to a StoreDetailResultConsumer. All the
     * remaining listed kinds go to a StoreDetailViewAction.
     */
    override fun accept(t: Any) {
        when (kind) {
            2 -> (target as StoreDetailViewAction).invoke(t)
            3 -> (target as StoreDetailViewAction).invoke(t)
            5 -> (target as StoreDetailViewAction).invoke(t)
            6 -> (target as StoreDetailViewAction).invoke(t)
            8 -> (target as StoreDetailViewAction).invoke(t)
            9 -> (target as StoreDetailViewAction).invoke(t)
            10 -> (target as StoreDetailViewAction).invoke(t)
            11 -> (target as StoreDetailViewAction).invoke(t)
            13 -> (target as StoreDetailViewAction).invoke(t)
            14 -> (target as StoreDetailViewAction).invoke(t)
            16 -> (target as StoreDetailViewAction).invoke(t)
            17 -> (target as StoreDetailViewAction).invoke(t)
            20 -> (target as StoreDetailViewAction).invoke(t)
            19 -> (target as SwitchFunction).invoke(t)
            24 -> (target as DispatchFunction).invoke(t)
            25 -> (target as StoreDetailResultConsumer).invoke(t)
            28 -> (target as DispatchFunction).invoke(t)
            else -> (target as StoreDetailResultConsumer).invoke(t)
        }
    }

    /**
     * Serves as a flatMap mapper, so the delegate's result is cast to SingleSource and must be
     * one. Kinds 1, 7 and 23 also require the input to be a String.
     */
    override fun apply(t: Any): Any =
        when (kind) {
            1 -> (target as StoreDetailFetchFunction).invoke(t as String) as SingleSource<*>
            4 -> (target as PresenterTokenFunction).invoke(t) as SingleSource<*>
            7 -> (target as RestaurantSingleFactory).invoke(t as String) as SingleSource<*>
            12 -> (target as PresenterTokenFunction).invoke(t) as SingleSource<*>
            15 -> (target as SwitchFunction).invoke(t) as SingleSource<*>
            18 -> (target as PresenterTokenFunction).invoke(t) as SingleSource<*>
    23 -> (target as StoreDetailTokenMapper).invoke(t as String) as SingleSource<*>
    else -> (target as TokenSingleFactory).invoke(t) as SingleSource<*>
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val fragment = target as StoreDetailRevampFragment
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fragment.updateCartSummary();
            // The extra is read as a list of Int ids. When it is absent, only the cart summary is
            // refreshed.
            val changedProducts = activityResult.data?.getIntegerArrayListExtra("intent_cart_changed_products")
            changedProducts?.let {
                for (productId in it) {
                    // The flag is true only when the selected category key parses to -11. A key of
                    // "-11" gives true, while "abc" or a null key give false.
                    fragment.updateFavouriteState(productId,fragment.selectedCategoryKey?.toIntOrNull() == -11)
                }
            }
        }


    }

    /**
     * Every kind forwards the result to target as a SwitchFunction.
     */
    override fun onSuccess(t: Any?) {
        when (kind) {
            0 -> (target as SwitchFunction).invoke(t)
            else -> (target as SwitchFunction).invoke(t)
        }
    }

    override fun run(view: MvpView) {
        val presenter = target as StoreDetailRevampFragmentPresenter
        // When offline, nothing is shown and no request is made.
        if ((view as StoreDetailRevampFragmentView).isOnline()) {
            view.hideProgress()
            asSingle(presenter.createContextSingle().flatMap(StoreDetailRxAdapter(StoreDetailTokenMapper(presenter, 1), 0)))?.let {
                it.subscribe(
                        StoreDetailResultConsumer(view, 2),
                        StoreDetailResultConsumer(view, 3)
                ).let {
                    // Adding the subscription to the presenter's disposables lets it be disposed
                    // along with them. If that set is null, the subscription is not tracked.
                    presenter.disposables?.add(it)
                }
            }
        }
    }
}
