package app.privomex.lambda

import android.content.Context
import app.callback.ErrorEmitter
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.Signup
import com.app.foodmandu.model.UpdateProfile
import com.app.foodmandu.model.checkout.CheckoutOrderRequest
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.mvpArch.feature.signUp.SignUpPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteView
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate
import retrofit2.Response

// The request a presenter sends, chosen by kind. Fed by BasePresenter.createContextSingle(), it gets the
// view's context: the signed-in user's token is fetched with it first.
// a favourite item or a food item sent goes into the cart, an order request sent places the order;
// else 1 the user's carts, 4 reorders a past order, 6 signs up, 13, 19 and 21 fetch a product's details,
// 16 a store's favourite products, 25 updates the profile.
// Built on a page number (and a notifications view), it shows that a page of notifications failed.
// Kinds 15 and 24 take a result instead: 15 shows the cart count on the favourites screen, 24 shows the
// vendors found on the search host screen.
// Built on a request's emitter instead, it hands the request's response on to that emitter.
class DispatchFunction(val target: Any?, val argument: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (target is SingleEmitter<*>) {
            ErrorEmitter(target, argument as BaseRepository?, kind).invoke(value)
            return Unit
        }
        if (target is Int?) {
            // A page of notifications failed (page, view).
            val message = (value as Throwable).localizedMessage ?: ""
            val page = target ?: 0
            when (kind) {
                16 -> (argument as AllNotificationView).showError(page, message)
                17 -> (argument as GeneralNotificationView).showError(page, message)
                19 -> (argument as OffersNotificationView).onLoadError(page, message)
                else -> (argument as OrderNotificationView).onLoadError(page, message)
            }
            return Unit
        }
        when (kind) {
            15 -> {
                val carts = value as List<*>?
                (target as StoreMenuFavouriteView).showCartCount((carts?.firstOrNull() as ShoppingCart?)?.shoppingCartId)
                return Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (target as HostActivity).showVendorList(value as List<Any>)
                return Unit
            }
        }
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        val token = value as String?
        val disposables = (target as BasePresenter<*>).disposables
        // The callers number their kinds each in their own way: the cart and checkout requests go by what is sent.
        when (argument) {
            is FavouriteItem -> return ShoppingCartRepository().addFavouriteToCart(token, argument, disposables)
            is FoodCart -> return ShoppingCartRepository().addFoodToCart(token, argument, disposables)
            is CheckoutOrderRequest -> return SingleCreate(app.callbacks4.RequestDispatcher((target as CartCheckoutPresenter).cartConfirmInteractor.repository, token, argument, disposables, 15))
            is com.app.foodmandu.model.checkout.CheckoutValidate -> return SingleCreate(app.callbacks4.RequestDispatcher((target as CartCheckoutPresenter).cartCheckoutInteractor.checkOutRepository, token, argument, disposables, 1))
        }
        return when (kind) {
            // the basket list's delete: the basket (argument: its id) goes at the server; the baskets left are stored here and listed
            1 -> SingleCreate(app.callbacks4.RequestDispatcher((target as ShoppingCartPresenter).interactor.repository, token, argument as String?, disposables, 27))
            4 -> SingleCreate(app.callbacks4.RequestDispatcher((target as OrderHistoryDetailPresenter).interactor.orderRepository, token, argument as ReOrderDataClass?, disposables, 5))
            6 -> SingleCreate(app.callbacks4.RequestDispatcher((target as SignUpPresenter).interactor.repository, token, argument as Signup?, disposables, 29))
            13, 19, 21 -> body(ShoppingCartRepository().httpApi.getCartDetail(token, argument as Int?))
            16 -> body((target as StoreMenuFavouritePresenter).interactor!!.storeRepository.httpApi.getFavouriteProduct(token, argument as String?))
            25 -> body((target as UpdateProfilePresenter).interactor.repository.httpApi.updateUserProfile(token, (argument as UpdateProfile?).toRequestBody()))
            else -> throw IllegalArgumentException("No request of kind $kind")
        }
    }

    // The body of a successful answer, else the server's error.
    private fun body(single: Single<out Response<*>>): Single<Any?>? = single.map { response ->
        val body = response.body()
        if (!response.isSuccessful || body == null) throw BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string() ?: "")
        body as Any?
    }.applySchedulers()
}
