/*
 * Turns one network result into a terminal event on an RxJava SingleEmitter; the integer kind,
 * fixed at construction, picks the branch. Kinds 1, 3, 5, 7, 9 and 11 cast the result to a
 * Retrofit Response. When it succeeds with a body, they forward the body or rebuild local
 * ShoppingCart, CartItem and Food rows through ActiveAndroid before completing. All other kinds
 * cast the result to a Throwable and turn it into an error. Failed responses end as a "503" error
 * or as one built from the status and error body. A result whose type does not match its kind
 * throws ClassCastException inside invoke.
 */
package app.cart.handler

import android.util.Log
import app.support.CommonUtils
import com.activeandroid.query.Delete
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.response.addtocart.ShoppingCartResponseItem
import com.app.foodmandu.mvpArch.database.DeleteDbManagerNew
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException
import retrofit2.Response

/**
 * Implements the Kotlin function type (Any?) -> Unit, so an instance can be passed wherever a
 * one-argument callback is expected; each call settles the emitter according to kind.
 */
class CartResultHandler(emitter: SingleEmitter<*>, val kind: Int) : (Any?) -> Unit {

    /**
     * Star-projected, so branches that call onSuccess first cast it to a concrete SingleEmitter
     * type; onError needs no cast because it takes any Throwable.
     */
    val emitter: SingleEmitter<*>

    init {
        this.emitter = emitter
    }

    // The repository argument is accepted but not used.
    constructor(repository: ShoppingCartRepository, emitter: SingleEmitter<*>, kind: Int) : this(emitter, kind)

    /**
     * Same as the constructor above with the first two arguments swapped; the repository is
     * dropped here too, so both argument orders build an identical handler.
     */
    constructor(emitter: SingleEmitter<*>, repository: ShoppingCartRepository, kind: Int) : this(emitter, kind)

    /**
     * The generic casts of Response and SingleEmitter below are unchecked because of erasure: a
     * body of the wrong element type passes the cast and fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        // Branches report through the emitter directly or through the CommonUtils and
        // ShoppingCartRepository helpers rather than returning anything.
        when (kind) {
            // Error kind that prints the stack trace before reporting; kinds 6 and 8 behave the
            // same way, while 4, 10 and 16 do the same without printing.
            0 -> {
                val error = result as Throwable
                error.printStackTrace()
                if (error is UndeliverableException) {
                    // UndeliverableException wraps an error RxJava could not deliver, so the
                    // cause's message is reported instead of the wrapper's; the new Throwable has
                    // its own stack trace and a null message when there is no cause.
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    // Any other error is replaced by a fixed user-facing message, so the original
                    // message never reaches the subscriber.
                    CommonUtils.emitError("Something went wrong. Please try again later", this.emitter)
                }
            }
            // Rebuilds carts from a list of ShoppingCartResponseItem, clearing only the rows tied
            // to the first entry, then hands saving and completion to the repository.
            1 -> {
                val response = result as Response<List<ShoppingCartResponseItem>>
                val data = response.body()
                // Success means a 2xx status and a non-null body; an empty list still passes and
                // skips the deletes below.
                if (response.isSuccessful && response.body() != null) {
                    // Deletes are keyed on the first entry only: for a body with carts for
                    // restaurants "12" and "30", rows for "12" and the first cart's items are
                    // removed, while rows for "30" are left as they are.
                    if (response.body()!!.isNotEmpty()) {
                        Delete().from(ShoppingCart::class.java).where("mRestaurantId = ?", response.body()!![0].mRestaurantId).execute<ShoppingCart>()
                        // Food's restaurantId is matched as an Int, so the string id from the
                        // response is parsed first, unlike the ShoppingCart delete above, which
                        // passes the string.
                        Delete().from(Food::class.java).where("restaurantId = ?", Integer.parseInt(response.body()!![0].mRestaurantId)).execute<Food>()
                        Delete().from(CartItem::class.java).where("shoppingCartId = ?", response.body()!![0].shoppingCartId).execute<CartItem>()
                    }


                    // The loop below copies response items field by field into new, unsaved model
                    // objects; nothing is written to the database in it.
                    var shoppingCarts: ArrayList<ShoppingCart?> = ArrayList()
                    var cartItemList: MutableList<CartItem> = ArrayList()
                    data?.let {
                        for (shoppingCartItem in data) {
                            val shoppingCart = ShoppingCart()
                            shoppingCart.shoppingCartId = shoppingCartItem.shoppingCartId
                            shoppingCart.mRestaurantId = shoppingCartItem.mRestaurantId
                            shoppingCart.vendorName = shoppingCartItem.vendorName
                            shoppingCart.vendorLogo = shoppingCartItem.vendorLogo
                            shoppingCart.vendorType = shoppingCartItem.vendorType
                            shoppingCart.vendorAddress = shoppingCartItem.vendorAddress
                            shoppingCart.setDeliveryHour(shoppingCartItem.deliveryHour)
                            // A fresh list per cart; without this reassignment every cart would
                            // share one list and collect the items of all carts before it.
                            cartItemList = ArrayList()
                            for (item in shoppingCartItem.cartItemList) {
                                val cartItem = CartItem()
                                cartItem.setShoppingCartId(item.shoppingCartId)
                                cartItem.setShoppingCartItemId(item.shoppingCartItemId)
                                cartItem.setIsBeverage(item.isBeverage)
                                cartItem.setRowNumber(item.rowNumber)
                                cartItem.setProductId(item.productId)
                                cartItem.setQuantity(item.quantity)
                                cartItem.setDateTime(item.dateTime)
                                cartItem.setNote(item.note)
                                cartItem.setPrice(item.price)
                                cartItem.setDescription(item.description)
                                cartItem.setImage(item.image)
                                cartItem.setIsFavourite(item.isFavourite)
                                cartItem.setProductDeliveryTargetId(item.productDeliveryTargetId)
                                cartItem.setTags(item.tags)
                                cartItem.setQuantityInfo(item.quantityInfo)
                                cartItem.setAvailable(item.available)
                                cartItem.setShowItemImage(item.showItemImage)
                                cartItem.setName(item.name)
                                cartItemList.add(cartItem)
                            }
                            shoppingCart.setCartItemList(cartItemList)
                            shoppingCarts.add(shoppingCart)
                        }
                    }


                    // This branch never calls onSuccess itself; completing the emitter is left to
                    // saveShoppingCarts, which receives carts that have not been saved here.
                    ShoppingCartRepository.saveShoppingCarts(shoppingCarts, this.emitter as SingleEmitter<ArrayList<ShoppingCart?>>)
                } else if (response.code() == 503) {
                    // A 503 is reported as the bare string "503" rather than as an error built
                    // from the error body, which the last branch uses.
                    CommonUtils.emitError("503", this.emitter)
                } else {
                    // The error body stream is read into a string here, and orEmpty turns a
                    // missing error body into an empty string before buildErrorFromResponse gets
                    // the status code.
                    this.emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
                }
            }
            // Error kind that forwards the original message; kinds 12, 13 and 15 are identical,
            // and 14 adds a catch around the same steps.
            2 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    // Only the localized message survives; the original stack trace and exception
                    // type are dropped, and the message may be null.
                    this.emitter.onError(Throwable(error.localizedMessage))
                }
            }
            // Clears local cart data and rebuilds carts from the response. It saves each CartItem
            // with a matching Food row, then the cart, and completes with the built list.
            3 -> {
                val response = result as Response<List<ShoppingCartResponseItem>>
                val data = response.body()
                if (response.isSuccessful && response.body() != null) {
                    // Called before anything is saved here, in place of kind 1's deletes keyed on
                    // the first cart.
                    DeleteDbManagerNew.deleteCartAndFoodData()

                    val shoppingCarts = ArrayList<ShoppingCart>()

                    data?.let {
                        for (shoppingCartItem in it) {
                            val shoppingCart = ShoppingCart()
                            shoppingCart.shoppingCartId = shoppingCartItem.shoppingCartId
                            shoppingCart.mRestaurantId = shoppingCartItem.mRestaurantId
                            shoppingCart.vendorName = shoppingCartItem.vendorName
                            shoppingCart.vendorAddress = shoppingCartItem.vendorAddress
                            shoppingCart.vendorLogo = shoppingCartItem.vendorLogo
                            shoppingCart.vendorType = shoppingCartItem.vendorType
                            shoppingCart.setDeliveryHour(shoppingCartItem.deliveryHour)
                            val cartItems = shoppingCartItem.cartItemList
                            val cartItemList = ArrayList<CartItem>()
                            for (cartItem in cartItems) {
                                val item = CartItem()
                                item.setName(cartItem.name)
                                item.setShoppingCartId(cartItem.shoppingCartId)
                                item.setShoppingCartItemId(cartItem.shoppingCartItemId)
                                item.setIsBeverage(cartItem.isBeverage)
                                item.setRowNumber(cartItem.rowNumber)
                                item.setProductId(cartItem.productId)
                                item.setQuantity(cartItem.quantity)
                                item.setDateTime(cartItem.dateTime)
                                item.setNote(cartItem.note)
                                item.setPrice(cartItem.price)
                                item.setDescription(cartItem.description)
                                item.setImage(cartItem.image)
                                item.setIsFavourite(cartItem.isFavourite)
                                item.setProductDeliveryTargetId(cartItem.productDeliveryTargetId)
                                item.setTags(cartItem.tags)
                                item.setQuantityInfo(cartItem.quantityInfo)
                                item.setAvailable(cartItem.available)
                                item.setShowItemImage(cartItem.showItemImage)
                                cartItemList.add(item)
                            }
                            shoppingCart.setCartItemList(cartItemList)
                            shoppingCarts.add(shoppingCart)
                        }
                    }

                    // Second pass over the built carts: it writes the rows and fills in the totals
                    // that the copy loop left unset.
                    for (cart in shoppingCarts) {
                        if (cart.getCartItemList() == null || cart.getCartItemList().isEmpty()) {
                            CommonUtils.emitError("Something went wrong. Please try again.", this.emitter)
                        }
                        // Sum of unit prices with quantity ignored: items priced 150.0 and 80.0,
                        // with quantities 2 and 1, give 230.0; items with a null price add
                        // nothing.
                        var sum = 0.0
                        for (i in 0 until cart.getCartItemList().size) {
                            val item = cart.getCartItemList().get(i)
                            if (cart.getCartItemList().get(i)?.getPrice() != null) {
                                sum += cart.getCartItemList().get(i)!!.getPrice().toDouble()
                            }
                            // Food mirrors the cart line; null fields fall back to 0, 0.0 or
                            // false, and favourite is true only when getIsFavourite() returns 1.
                            val food = Food("", item?.getProductId() ?:0 , item?.getName(),  item?.getPrice() ?:0.0,
                                item?.getDescription(), item?.getIsFavourite() == 1,0.0,  0,item?.getAvailable() ?:false, item?.getShowItemImage() ?:false)
                            food.setRestaurantId(cart.getmRestaurantId())
                            food.setQuantity(item?.getQuantity()?.toFloat() ?: 0.0f)
                            food.setComment(item?.getNote())
                            food.setFoodImage(item?.getImage())
                            // Total price is the unit price, not price times quantity: price 150.0
                            // with quantity 2 gives a total price of 150.0.
                            food.setTotalPrice(food.getPrice())
                            food.setCategoryTree(item?.getTags())
                            food.setQuantityInfo(item?.getQuantityInfo())
                            food.setProductDeliveryTargetId(item?.getProductDeliveryTargetId() ?: 0)

                            // Each CartItem and its Food row are saved inside the item loop; the
                            // cart row is saved after the loop ends.
                            item?.save()
                            food.save()
                        }
                        cart.setTotalPrice(sum)
                        // Item count is the number of lines, not the sum of quantities: two lines
                        // with quantities 2 and 3 give 2.
                        cart.setItemCount(if (cart.getCartItemList() == null) 0 else cart.getCartItemList().size)
                        cart.save()
                    }
                    (this.emitter as SingleEmitter<Any>).onSuccess(shoppingCarts)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", this.emitter)
                } else {
                    this.emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
                }
            }
            4 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again later", this.emitter)
                }

            }
            // Here the body is already parsed as ShoppingCart objects; new rows are built from it,
            // while the received list itself is what the emitter gets.
            5 -> {
                val response = result as Response<List<ShoppingCart>>
                val newShoppingCarts = response.body()
                if (response.isSuccessful && response.body() != null) {
                    // Same clear as kind 3, run before the nested loops write the ShoppingCart,
                    // CartItem and Food rows.
                    DeleteDbManagerNew.deleteCartAndFoodData()
                    val len = newShoppingCarts!!.size
                    for (i in 0 until len) {
                        val cart = newShoppingCarts.get(i)
                        // A new ShoppingCart is built for each entry and saved, instead of saving
                        // the received object.
                        val shoppingCart = ShoppingCart(cart.mRestaurantId)
                        shoppingCart.shoppingCartId = cart.getShoppingCartId()
                        shoppingCart.vendorName = cart.getVendorName()
                        shoppingCart.vendorAddress = cart.getVendorAddress()
                        shoppingCart.vendorLogo = cart.getVendorLogo()
                        shoppingCart.vendorType = cart.getVendorType()
                        val cartItemList = cart.getCartItemList()
                        // Item count is set from the line count before the loop, so it equals
                        // cartItemList.size regardless of quantities.
                        shoppingCart.setItemCount(cartItemList.size)
                        var price = 0.0
                        for (j in 0 until cartItemList.size) {
                            val item = cartItemList.get(j)
                            val cartItem = CartItem()
                            cartItem.setShoppingCartId(item.shoppingCartId)
                            cartItem.setShoppingCartItemId(item.getShoppingCartItemId())
                            cartItem.setIsBeverage(item.getIsBeverage())
                            cartItem.setProductId(item.getProductId())
                            cartItem.setDateTime(item.getDateTime())
                            cartItem.note = item.getNote()
                            cartItem.name = item.getName()
                            cartItem.price = item.getPrice()
                            cartItem.description = item.getDescription()
                            cartItem.image = item.getImage()
                            cartItem.isFavourite = item.getIsFavourite()
                            cartItem.setProductDeliveryTargetId(item.getProductDeliveryTargetId())
                            cartItem.save()
                            // The running total adds the copied unit price of each line: lines at
                            // 120.0 and 45.5 give 165.5 whatever their quantities.
                            price += cartItem.price
                            // Food reads from the received item, not the copy; favourite needs a
                            // non-null value equal to 1, and a null available or show-image flag
                            // becomes false.
                            val food = Food("", item.getProductId().toInt(), item.getName(), item.getPrice().toDouble(),
                                item.getDescription(), item.getIsFavourite() != null && item.getIsFavourite() == 1,0.0, 0,item.getAvailable() ?: false, item.getShowItemImage() ?: false)
                            food.setRestaurantId(cart.mRestaurantId)
                            food.setQuantity(item.getQuantity().toFloat())
                            food.setComment(item.getNote())
                            food.setFoodImage(item.getImage())
                            food.setTotalPrice(food.getPrice())
                            food.setCategoryTree(item.getTags())
                            food.setQuantityInfo(item.getQuantityInfo())
                            food.setProductDeliveryTargetId(item.getProductDeliveryTargetId())
                            food.save()
                        }
                        shoppingCart.setTotalPrice(price)
                        shoppingCart.save()
                    }
                    (this.emitter as SingleEmitter<Any>).onSuccess(newShoppingCarts)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", this.emitter)
                } else {
                    // Same error path as the other response kinds, with the error body read into a
                    // local first.
                    val errorBody = response.errorBody()?.string().orEmpty()
                    this.emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), errorBody))
                }

            }
            6 -> {
                val error = result as Throwable
                error.printStackTrace()
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again later", this.emitter)
                }
            }
            // Generic response kind with no local storage: a successful body goes to
            // CommonUtils.emitResponseBody. Kind 11 is identical.
            7 -> {
                val response = result as Response<*>
                if (response.isSuccessful && response.body() != null) {
                    // The whole Response is passed along, not just its body; emitResponseBody
                    // decides how it becomes the success value.
                    CommonUtils.emitResponseBody(response as Response<Any>, this.emitter as SingleEmitter<Any>)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", this.emitter)
                } else {
                    this.emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
                }
            }
            8 -> {
                val error = result as Throwable
                error.printStackTrace()
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again later", this.emitter)
                }

            }
            // Builds carts and hands them to saveShoppingCarts the same way kind 1 does, but
            // DeleteDbManagerNew.deleteCartAndFoodData runs first instead of kind 1's deletes
            // keyed on the first entry.
            9 -> {
                val response = result as Response<List<ShoppingCartResponseItem>>
                if (response.isSuccessful && response.body() != null) {
                    DeleteDbManagerNew.deleteCartAndFoodData()
                    val data = response.body()
                    val shoppingCarts = ArrayList<ShoppingCart?>()
                    // orEmpty turns a null body into an empty loop, though the success check above
                    // already requires a body.
                    for (shoppingCartItem in data.orEmpty()) {
                        val cart = ShoppingCart()
                        cart.shoppingCartId = shoppingCartItem.shoppingCartId
                        cart.mRestaurantId = shoppingCartItem.mRestaurantId
                        cart.vendorName = shoppingCartItem.vendorName
                        cart.vendorAddress = shoppingCartItem.vendorAddress
                        cart.vendorLogo = shoppingCartItem.vendorLogo
                        cart.vendorType = shoppingCartItem.vendorType
                        cart.setDeliveryHour(shoppingCartItem.deliveryHour)
                        val cartItems = shoppingCartItem.cartItemList
                        val cartItemList = ArrayList<CartItem>()
                        for (cartItem in cartItems) {
                            val item = CartItem()
                            item.setShoppingCartId(cartItem.shoppingCartId)
                            item.setShoppingCartItemId(cartItem.shoppingCartItemId)
                            item.setIsBeverage(cartItem.isBeverage)
                            item.setRowNumber(cartItem.rowNumber)
                            item.setProductId(cartItem.productId)
                            item.setQuantity(cartItem.quantity)
                            item.setDateTime(cartItem.dateTime)
                            item.setNote(cartItem.note)
                            item.setPrice(cartItem.price)
                            item.setDescription(cartItem.description)
                            item.setImage(cartItem.image)
                            item.setIsFavourite(cartItem.isFavourite)
                            item.setProductDeliveryTargetId(cartItem.productDeliveryTargetId)
                            item.setTags(cartItem.tags)
                            item.setName(cartItem.name)
                            item.setQuantityInfo(cartItem.quantityInfo)
                            item.setAvailable(cartItem.available)
                            item.setShowItemImage(cartItem.showItemImage)
                            cartItemList.add(item)
                        }
                        cart.setCartItemList(cartItemList)
                        shoppingCarts.add(cart)
                    }
                    // As in kind 1, there is no onSuccess here; the carts built above and the
                    // emitter go to saveShoppingCarts.
                    ShoppingCartRepository.saveShoppingCarts(shoppingCarts, this.emitter as SingleEmitter<ArrayList<ShoppingCart?>>)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", this.emitter)
                } else {
                    this.emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
                }
            }
            // Same as kind 4: the cause's message for UndeliverableException, a fixed message
            // otherwise, and no stack trace.
            10 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again later", this.emitter)
                }

            }
            // Same handling as kind 7.
            11 -> {
                val response = result as Response<*>
                if (response.isSuccessful && response.body() != null) {
                    CommonUtils.emitResponseBody(response as Response<Any>, this.emitter as SingleEmitter<Any>)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", this.emitter)
                } else {
                    this.emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
                }
            }
            12 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    this.emitter.onError(Throwable(error.localizedMessage))
                }
            }
            13 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    this.emitter.onError(Throwable(error.localizedMessage))
                }
            }
            // The try wraps the cast and both onError calls, so a non-Throwable result or an
            // exception thrown by onError is logged instead of leaving invoke.
            14 -> try {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    this.emitter.onError(Throwable(error.localizedMessage))
                }
            } catch (throwable: Throwable) {
                // Logs under the tag "getProfileError", with a null message logged as an empty
                // string; nothing further is sent to the emitter on this path.
                Log.e("getProfileError", throwable.localizedMessage ?: "")
            }

            15 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    this.emitter.onError(Throwable(error.localizedMessage))
                }
            }
            // Same handling as kind 4.
            16 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again later", this.emitter)
                }

            }
            // Like kind 16, but the fixed message ends "Please try again." instead of "Please try
            // again later".
            17 -> {
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again.", this.emitter)
                }

            }
            else -> {

                // Any kind not listed above, including negative values, is handled like kind 17: a
                // Throwable result with the same fixed fallback message.
                val error = result as Throwable
                if (error is UndeliverableException) {
                    this.emitter.onError(Throwable(error.cause?.localizedMessage))
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again.", this.emitter)
                }
            }
        }
    }
}
