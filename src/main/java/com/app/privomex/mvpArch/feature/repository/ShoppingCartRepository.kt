/*
 * Builds cart request Singles and stores fetched carts locally. Each instance method wraps a
 * subscriber or action object in SingleCreate, so nothing runs until the caller subscribes. That
 * object is given this repository, the token and the caller's CompositeDisposable.
 * saveShoppingCarts totals and saves each cart, its items and one Food row per item, then emits
 * the list passed in.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.presenter.action.ApiCallAction
import app.callbacks4.RequestDispatcher
import app.cart.handler.CartItemSubscriber
import app.cart.handler.CartSubscriber
import app.support.CommonUtils

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart

import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class ShoppingCartRepository : BaseRepository() {

    fun
            fetchShoppingCart(token: String?, disposables: CompositeDisposable?) =
            SingleCreate(CartSubscriber(this, token, disposables, 0))


    fun deleteCartItem(token: String?, cartItemId: Int?, disposables: CompositeDisposable?):SingleCreate<Any>{
        return SingleCreate(CartItemSubscriber(this,token,cartItemId,disposables,1))
    }

    /**
     * All five request values go to ApiCallAction unchecked, and any of them may be null.
     */
    fun updateCartItem(
        token: String?, productId: String?, quantity: Int?, cartItemId: Int?, variantId: Int?,
        disposables: CompositeDisposable?
    ): SingleCreate<Any?> {
        return SingleCreate(
            ApiCallAction(
                this,
                token,
                quantity,
                productId,
                cartItemId,
                variantId,
                disposables
            )
        )
    }

    /**
     * Food and favourite additions share RequestDispatcher. They differ only in the payload and
     * the trailing number, 28 here and 26 below.
     */
    fun addFoodToCart(token: String?, food: FoodCart, disposables: CompositeDisposable?) =
            SingleCreate(RequestDispatcher(this, token, food, disposables, 28))

    fun addFavouriteToCart(token: String?, favouriteItem: FavouriteItem, disposables: CompositeDisposable?) =
            SingleCreate(RequestDispatcher(this, token, favouriteItem, disposables, 26))

    companion object{

        // Runs synchronously on the caller's thread and ends by calling onSuccess with the same
        // list it was given.
        fun saveShoppingCarts(
            shoppingCarts: ArrayList<ShoppingCart?>,
            emitter: SingleEmitter<ArrayList<ShoppingCart?>>
        ) {
            for (shoppingCart in shoppingCarts) {
                // A null cart or one without items reports an error through CommonUtils.emitError
                // and is skipped. The loop still goes on with the remaining carts.
                if (shoppingCart?.cartItemList == null || shoppingCart.cartItemList?.isEmpty() == true) {
                    CommonUtils.emitError("Something went wrong. Please try again.", emitter)
                    continue
                }
                // Sums unit prices without quantities: items priced 120.0 and 80.0 give 200.0
                // whatever their quantities. A null price adds nothing.
                var totalPrice = 0.0
                // The list is non-null here, since null and empty lists were skipped above.
                for (i in 0 until shoppingCart?.cartItemList?.size!!) {
                    val cartItem = shoppingCart.cartItemList?.get(i)
                    if (shoppingCart.cartItemList?.get(i)?.price != null) {
                        totalPrice += shoppingCart.cartItemList?.get(i)?.price!!
                    }
                    // Missing id, price and availability flags fall back to 0, 0.0 and false.
                    // isFavourite counts only when it equals 1.
                    val food = Food("",
                            cartItem?.productId ?: 0,
                            cartItem?.name,
                            cartItem?.price ?: 0.0,
                            cartItem?.description,
                            cartItem?.isFavourite == 1, 0.0, 0,
                            cartItem?.available ?: false,
                            cartItem?.showItemImage ?: false)

                    food.restaurantId = shoppingCart.getmRestaurantId()
                    // Quantity is stored as a float, and a null quantity becomes 0.0f.
                    food.quantity= cartItem?.quantity?.toFloat() ?: 0.0f
                    food.comment= cartItem?.note
                    food.foodImage= cartItem?.image
                    // This is the unit price, not price times quantity.
                    food.totalPrice= food.price
                     food.categoryTree= cartItem?.tags
                    food.quantityInfo= cartItem?.quantityInfo
                    food.productDeliveryTargetId= cartItem?.productDeliveryTargetId ?: 0
                    cartItem?.save()
                    Food.deleteByItemId(food.foodId) // one row per product: the row the page stored before asking is replaced, not doubled
                    food.save()
                }

                shoppingCart.totalPrice = totalPrice
                // Counts lines, not units: two lines with quantity 3 each give 2.
                shoppingCart.itemCount = shoppingCart.cartItemList?.size ?:0
                shoppingCart.save()
            }
            emitter.onSuccess(shoppingCarts)
        }
    }
}
