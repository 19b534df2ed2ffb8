package com.app.foodmandu.mvpArch.feature.restaurantDetail

import app.callback.ApiCallbackFunction
import app.callback.RestaurantSubscriber
import app.network.async.SqliteHelperFactory
import app.restaurant.handlers.RestaurantViewResultHandler
import app.singlefactory.VendorTypeCheckAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor
import com.app.foodmandu.util.extensions.prepareSingle
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.internal.Ref

class RestaurantDetailPresenter : BasePresenter<RestaurantDetailView>() {
    val detailInteractor = RestaurantDetailInteractor()
    val cartInteractor = ShoppingCartInteractor()

    // the restaurant's detail near the given position, shown through RestaurantDetailView.showRestaurant
    fun getRestaurantDetails(vendorId: String?, latitude: Double, longitude: Double) {
        ifViewAttached { view -> VendorTypeCheckAction(this, vendorId, latitude, longitude, 2).run(view) }
    }

    // the restaurant's menu (its categories with their items), shown through RestaurantDetailView.showSubCategories;
    // a signed-in user's token goes with it (for the favourites and the basket quantities)
    fun getFoodMenu(vendorId: String?, show: String?) {
        ifViewAttached { view ->
            val request = ApiCallbackFunction(Ref.ObjectRef<String?>(), this, vendorId, show)
            @Suppress("UNCHECKED_CAST")
            val single = createContextSingle().flatMap { request(it) as SingleSource<Any?> } as Single<Any?>
            single.prepareSingle()?.subscribe(
                { RestaurantViewResultHandler(view, 0).invoke(it) },
                { RestaurantViewResultHandler(view, 1).invoke(it) }
            )?.let { disposables?.add(it) }
        }
    }

    // marks the restaurant as the user's favourite (or not): RestaurantSubscriber 0 sends it with the user's token,
    // ApiCallbackFunction 9 tells the favourites list (FavouriteVendorEvent); a refusal is shown (RestaurantViewResultHandler 6)
    fun makeVendorFavouriteUnFavourite(vendorId: String?, isFav: Boolean) {
        ifViewAttached { view ->
            val single = createContextSingle().flatMap { context ->
                SqliteHelperFactory.withToken(context) { token ->
                    SingleCreate(RestaurantSubscriber(detailInteractor.restaurantRepository, token as String?, vendorId, if (isFav) "Add" else "Remove", disposables, 0))
                }
            }
            single.prepareSingle()?.subscribe(
                { ApiCallbackFunction(vendorId, isFav, null, view).invoke(it) },
                { RestaurantViewResultHandler(view, 6).invoke(it) }
            )?.let { disposables?.add(it) }
        }
    }
}
