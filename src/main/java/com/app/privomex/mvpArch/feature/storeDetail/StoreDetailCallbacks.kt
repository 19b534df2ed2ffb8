/*
 * A single callback class where the variant, fixed at construction, picks which of six branches
 * invoke runs on its one argument. Each branch casts first and second back to the values it
 * captured. The branches cover category or tab selection, building a store request Single,
 * applying a location fix, showing the cart count, redrawing store content, and toggling a
 * favourite.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.location.Location
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import io.reactivex.internal.operators.single.SingleCreate
import kotlinx.coroutines.launch
import app.callback.StoreCallSubscriber

class StoreDetailCallbacks(private val first: Any?, private val second: Any?, private val variant: Int) : (Any?) -> Any? {

    /**
     * Stores the timer as first and the activity as second, which matches the casts in variant 2.
     */
    constructor(activity: StoreDetailRevampActivity, locationTimer: CountDownTimer) : this(locationTimer, activity, 2)

    /**
     * Stores the view as first and the cart as second, which matches the casts in variant 3.
     */
    constructor(view: StoreDetailRevampView, itemCount: Int?, cart: FoodCart) : this(view, cart, 3)

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val list = first as List<*>
                val activity = second as StoreDetailRevampActivity
                val position = p1 as Int
                // Position 0 selects the first category directly, and an empty list gives a null
                // id. Any other position selects its tab inside a coroutine on the activity's
                // lifecycle scope.
                if (position == 0) {
                    activity.selectCategory((list.firstOrNull() as StoreCategoryResponseItem?)?.categoryId)
                } else {
                    activity.lifecycleScope.launch {
                        activity.selectTab(position)
                    }
                }
                return Unit
            }
            1 -> {
                val presenter = first as StoreDetailPresenter
                val slug = second as String
                val token = p1 as String
                // Returns null when the presenter has no interactor. Otherwise it returns a Single
                // whose work is done by StoreCallSubscriber.
                return presenter.interactor?.let {
                    SingleCreate(StoreCallSubscriber(it.storeRepository, token, slug, presenter.disposables, 1))
                }
            }
            2 -> {
                val activity = second as StoreDetailRevampActivity
                val locationTimer = first as CountDownTimer
                val location = p1 as Location?
                if (location != null) {
                    activity.latitude = location.latitude
                    activity.longitude = location.longitude
                }
                locationTimer.onFinish()
                return Unit
            }
            3 -> {
                val view = first as StoreDetailRevampView
                val cart = second as FoodCart
                // The quantity is converted to an Int and then back to a string for the view.
                val noOfCarts = cart.quantity?.toInt()
                view.setCartQuantity(noOfCarts.toString())
                return Unit
            }
            4 -> {
                val view = first as StoreDetailRevampView
                val navigation = second as StoreScrollNavigationEnum
                val response = p1 as StoreProductResponse
                // The previous content is cleared before the store info is drawn. The scroll
                // target is applied before the products are shown.
                view.resetContent()
                view.showStoreInfo(response)
                view.scrollToNavigation(navigation)
                view.showStoreProducts(response)
                return Unit
            }
            else -> {
                // This branch handles any variant other than 0 to 4. It returns null when the
                // presenter has no storeDetailInteractor.
                val presenter = first as StoreDetailRevampPresenter
                val item = second as FavouriteItem
                val token = p1 as String
                return presenter.storeDetailInteractor?.toggleFavourite(token, item, presenter.disposables)
            }
        }
    }

}
