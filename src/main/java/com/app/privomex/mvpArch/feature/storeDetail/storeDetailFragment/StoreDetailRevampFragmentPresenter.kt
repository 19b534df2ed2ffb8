package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor
import io.reactivex.internal.observers.ConsumerSingleObserver

class StoreDetailRevampFragmentPresenter: BasePresenter<StoreDetailRevampFragmentView>() {
    override fun detachView(){
        super.detachView();
        disposables?.let { it.dispose() }
    }

    override fun attachView(view:StoreDetailRevampFragmentView){
        super.attachView(view);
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
}
