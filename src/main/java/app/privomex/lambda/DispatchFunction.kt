package app.privomex.lambda

import app.callback.ErrorEmitter
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository
import io.reactivex.SingleEmitter

// The request a presenter sends once it has the auth token (the value passed in), chosen by kind:
// 2, 17, 18 and 22 put a favourite item into the cart, 3, 14 and 23 a food item.
// Built on a request's emitter instead, it hands the request's response on to that emitter.
class DispatchFunction(val target: Any?, val argument: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (target is SingleEmitter<*>) {
            ErrorEmitter(target, argument as BaseRepository?, kind).invoke(value)
            return Unit
        }
        val disposables = (target as BasePresenter<*>).disposables
        return when (kind) {
            2, 17, 18, 22 -> ShoppingCartRepository().addFavouriteToCart(value as String?, argument as FavouriteItem, disposables)
            3, 14, 23 -> ShoppingCartRepository().addFoodToCart(value as String?, argument as FoodCart, disposables)
            else -> throw IllegalArgumentException("No request of kind $kind")
        }
    }
}
