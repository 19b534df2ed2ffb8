/*
 * Presenter for the store detail tab. It owns the interactors and the disposables container, and
 * turns each view request into a call on a separate action object. attachView must run first,
 * because the four interactor fields start out null and are created there. detachView disposes the
 * shared container, which cancels the subscriptions added to it. Six of the requests build an
 * action from the presenter, the request arguments and a numeric code, then call run with the
 * view. init and removeCartItem subscribe directly instead: they fetch on the io scheduler and
 * handle results on the main thread.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor
import io.reactivex.internal.observers.ConsumerSingleObserver
import android.content.Context
import app.callback.StoreLoadAction
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class StoreDetailRevampFragmentPresenter: BasePresenter<StoreDetailRevampFragmentView>() {
    override fun detachView(){
        super.detachView();
        // Disposal runs after the base detach, and a null container is skipped. Subscriptions
        // added by init and removeCartItem end here.
        disposables?.let { it.dispose() }
    }

    override fun attachView(view:StoreDetailRevampFragmentView){
        super.attachView(view);
        // Fresh interactors replace the previous ones on every attach. homeInteractor, by
        // contrast, is built once with the presenter.
        revampInteractor = StoreDetailRevampFragmentInteractor();
        shoppingCartInteractor = ShoppingCartInteractor();
        restaurantDetailInteractor = RestaurantDetailInteractor();
        storeDetailInteractor =  StoreDetailInteractor();
    }

    var revampInteractor: StoreDetailRevampFragmentInteractor? = null;
    var storeDetailInteractor:StoreDetailInteractor? = null;
    var shoppingCartInteractor: ShoppingCartInteractor? = null;
    var restaurantDetailInteractor:RestaurantDetailInteractor? = null;

    var initialized = false;
    var pendingObserver:ConsumerSingleObserver<*>? = null
    val homeInteractor = HomeInteractor()

    // store configuration (App/Info) for the store tab, saved by StoreDetailEmitterRelay
    fun init(context: Context) {
        // Without a disposables container nothing is fetched. The same container is passed to
        // fetchAppInfo and also receives the subscription.
        val compositeDisposable = disposables ?: return
        // The response goes to a new StoreDetailEmitterRelay built with this presenter, the
        // context and 0. A failure is only printed, so the view gets no error callback.
        homeInteractor.fetchAppInfo(Util.getAccessToken(), compositeDisposable)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ StoreDetailEmitterRelay(this, context, 0).invoke(it) }, { it.printStackTrace() })
            .let { compositeDisposable.add(it) }
    }

    fun getStoreDetail(storeId: String?, latitude: Double, longitude: Double, brandIds: ArrayList<Int>) {
        // A null storeId is passed on as an empty string, since the action takes a non-null id.
        ifViewAttached { view -> StoreDetailLoadAction2(this, storeId ?: "", latitude, longitude, brandIds).run(view) }
    }

    fun loadStoreDetail(storeId: Int?, sortBy: String?, brandIds: ArrayList<Int>, showSoldOutAtBottom: Boolean) {
        ifViewAttached { view -> StoreDetailViewAction(this, storeId, sortBy, brandIds, showSoldOutAtBottom, 5).run(view) }
    }

    fun loadCategoryProducts(
        storeId: Int?, categoryId: Int?, sortBy: String?, brandIds: ArrayList<Int>,
        showSoldOutAtBottom: Boolean, navigation: StoreScrollNavigationEnum
    ) {
        ifViewAttached { view -> StoreLoadAction(this, storeId, categoryId, sortBy, brandIds, showSoldOutAtBottom, navigation, 3).run(view) }
    }

    fun getProductDetail(productId: Int?, isFavouriteList: Boolean) {
        // getProductDetail and toggleFavourite use the same action class. It is chosen by
        // constructor argument type, an Int? id here or a FavouriteItem below, and by the trailing
        // code 3 or 4.
        ifViewAttached { view -> OrderHistoryViewAction(this, productId, isFavouriteList, 3).run(view) }
    }

    fun toggleFavourite(favouriteItem: FavouriteItem, isFavouriteList: Boolean) {
        ifViewAttached { view -> OrderHistoryViewAction(this, favouriteItem, isFavouriteList, 4).run(view) }
    }

    fun addCartItem(isFavouriteList: Boolean, foodCart: FoodCart, productId: Int?) {
        ifViewAttached { view -> StoreDetailViewAction2(isFavouriteList, this, foodCart, productId, 1).run(view) }
    }

    // removes the cart line; the store tab refreshes its cart bar on the cart-change event
    fun removeCartItem(isFavouriteList: Boolean, shoppingCartItemId: Int?, shoppingCartId: Int?, productId: Int?) {
        ifViewAttached { view ->
            view.hideProgress()
            @Suppress("UNCHECKED_CAST")
            val single = StoreDetailTokenSingleFactory(this, shoppingCartItemId, true).invoke(Util.getAccessToken()) as Single<Any>?
            single?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { EventBus.getDefault().post(CartChangeEvent()) },
                { error -> view.postCartChanged(error.localizedMessage) }
            )?.let { disposables?.add(it) }
        }
    }
}
