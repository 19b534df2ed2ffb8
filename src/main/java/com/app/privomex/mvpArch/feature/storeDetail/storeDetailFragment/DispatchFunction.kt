/*
 * Routes one callback value by kind, with first, second and the value itself cast to what that
 * kind expects. Kind 1 renders a page of store products and may scroll. Kinds 2 and 3 turn an
 * access token into a cart or favourite request through the fragment presenter and return it.
 * Kinds 16, 17, 19 and 20 hand an error's code and message to a notification view. Every other
 * kind completes a waiting SingleEmitter with the value. A mismatch between kind and the
 * constructor arguments ends in a ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import io.reactivex.SingleEmitter

// One callback for several store and notification requests; kind selects the branch.
class DispatchFunction(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * Branches that only update a view return Unit. Kinds 2 and 3 return the request object, or
     * null when the interactor or repository behind it is null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                // a page of store products arrived
                val view = first as StoreDetailRevampFragmentView
                val navigation = second as StoreScrollNavigationEnum?
                val response = p1 as StoreProductResponse
                view.showMoreProducts(response) // the page's products listed (as StoreDetailEmitterRelay 1 does), then a pending product scrolled to
                view.showProducts(response)
                // Scrolling comes after both list updates, and a null navigation leaves the scroll
                // position where it is.
                navigation?.let { view.scrollToNavigation(it) }
                return Unit
            }
            2 -> {
                // token -> change the cart item
                val presenter = first as StoreDetailRevampFragmentPresenter
                val cart = second as FoodCart
                // The token must not be null: the cast to String throws on null rather than
                // skipping the request.
                val token = p1 as String
                return presenter.shoppingCartInteractor?.repository?.addFoodToCart(token, cart, presenter.disposables)
            }
            3 -> {
                // token -> mark the product favourite or not
                val presenter = first as StoreDetailRevampFragmentPresenter
                val item = second as FavouriteItem
                val token = p1 as String
                return presenter.storeDetailInteractor?.toggleFavourite(token, item, presenter.disposables)
            }
            16 -> {
                val view = second as AllNotificationView
                // first carries the code shown with the error, and a null code becomes 1. Here the
                // message may stay null, while kinds 19 and 20 replace a null message with an
                // empty string.
                view.showError((first as Int?) ?: 1, (p1 as Throwable).localizedMessage)
                return Unit
            }
            17 -> {
                val view = second as GeneralNotificationView
                view.showError((first as Int?) ?: 1, (p1 as Throwable).localizedMessage)
                return Unit
            }
            19 -> {
                val view = second as OffersNotificationView
                view.onLoadError((first as Int?) ?: 1, (p1 as Throwable).localizedMessage ?: "")
                return Unit
            }
            20 -> {
                val view = second as OrderNotificationView
                view.onLoadError((first as Int?) ?: 1, (p1 as Throwable).localizedMessage ?: "")
                return Unit
            }
            else -> {
                // the list request succeeded: hand the response to the waiting single
                @Suppress("UNCHECKED_CAST")
                val emitter = first as SingleEmitter<Any>
                // The cast to Any throws on a null value, so the emitter only ever receives a
                // non-null result. This branch also catches any kind not listed above, such as 0
                // or 18.
                emitter.onSuccess(p1 as Any)
                return Unit
            }
        }
    }
}
