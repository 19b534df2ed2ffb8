/*
 * Sends each store-page request to an action object. Every load method wraps its arguments, this
 * presenter and a number that selects the action's branch into a view action, and runs it only
 * while a view is attached, so calls made after detach are dropped. The four interactors are made
 * anew on each attachView and are null before the first one. Deleting a cart line is the one
 * request run here directly: it subscribes on the IO scheduler, answers on the main thread and
 * keeps its subscription in disposables, which detachView disposes.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import app.callback.StoreLoadAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class StoreDetailRevampPresenter : BasePresenter<StoreDetailRevampView>() {

    var storeDetailInteractor: StoreDetailInteractor? = null
    var secondaryStoreDetailInteractor: StoreDetailInteractor? = null
    var shoppingCartInteractor: ShoppingCartInteractor? = null
    var restaurantDetailInteractor: RestaurantDetailInteractor? = null

    // the page request in flight; disposed when another page is asked for
    var scheduleObserver: Disposable? = null

    override fun attachView(view: StoreDetailRevampView) {
        super.attachView(view)
        // Fresh instances on every attach replace those from an earlier attach.
        storeDetailInteractor = StoreDetailInteractor()
        secondaryStoreDetailInteractor = StoreDetailInteractor()
        shoppingCartInteractor = ShoppingCartInteractor()
        restaurantDetailInteractor = RestaurantDetailInteractor()
    }

    override fun detachView() {
        super.detachView()
        // Disposes every subscription added to disposables, the cart deletion below included, so
        // no answer reaches a view that has gone.
        disposables?.dispose()
    }

    fun runViewAction(action: MvpBasePresenter.ViewAction<StoreDetailRevampView>) {
        // Lets other objects run an action on the view under the same attached-view check the load
        // methods use.
        ifViewAttached(action)
    }

    fun loadStoreDetail(slug: String?, latitude: Double, longitude: Double, brandIds: ArrayList<Int>, isFavourite: Boolean, storeId: Int?) {
        ifViewAttached { view -> FetchStoreDetailAction(this, slug, latitude, longitude, brandIds, isFavourite, storeId).run(view) }
    }

    fun loadStoreCategories(storeId: Int?, sortBy: String?, brandIds: ArrayList<Int>, showSoldOutAtBottom: Boolean) {
        ifViewAttached { view -> StoreDetailViewAction(this, storeId, sortBy, brandIds, showSoldOutAtBottom, 1).run(view) }
    }

    fun loadStoreProducts(
        storeId: Int?, categoryId: Int?, sortBy: String?, brandIds: ArrayList<Int>,
        showSoldOutAtBottom: Boolean, navigation: StoreScrollNavigationEnum
    ) {
        ifViewAttached { view -> StoreLoadAction(this, storeId, categoryId, sortBy, brandIds, showSoldOutAtBottom, navigation, 2).run(view) }
    }

    fun loadProductVariant(productId: Int?, isFavourite: Boolean) {
        ifViewAttached { view -> OrderHistoryViewAction(this, productId, isFavourite, 2).run(view) }
    }

    fun makeFoodFavouriteUnFavourite(favouriteItem: FavouriteItem, isFromFavourites: Boolean) {
        ifViewAttached { view -> OrderHistoryViewAction(this, favouriteItem, isFromFavourites, 1).run(view) }
    }

    fun loadShoppingCartItemPost(isFavourite: Boolean, foodCart: FoodCart, productId: Int?) {
        ifViewAttached { view -> StoreDetailViewAction2(isFavourite, this, foodCart, productId, 0).run(view) }
    }

    // removes the cart line; the store page refreshes its cart bar on the cart-change event
    fun loadShoppingCartItemDeleteFmk(isFavourite: Boolean, shoppingCartItemId: Int?, shoppingCartId: Int?, productId: Int?) {
        ifViewAttached { view ->
            view.hideProgress()
            // The access token goes to the function, which returns the delete request. On success
            // the progress closes and a CartChangeEvent is posted; on failure only
            // onCartUpdateFailed is called.
            @Suppress("UNCHECKED_CAST")
            val single = TokenToCartFetchFunction(this, shoppingCartItemId, shoppingCartId).invoke(Util.getAccessToken()) as io.reactivex.Single<Any>?
            single?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { view.showProgress(); EventBus.getDefault().post(CartChangeEvent()) },
                { error -> view.onCartUpdateFailed(error.localizedMessage) }
            )?.let { disposables?.add(it) }
        }
    }
}
