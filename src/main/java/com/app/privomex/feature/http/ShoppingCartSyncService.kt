/*
 * Rebuilds the locally stored carts, cart items and foods from a server JSON array of vendor
 * carts. startCartSync decodes the bytes and runs CartSyncTask, whose doInBackground deletes and
 * re-saves rows off the main thread. onPostExecute then calls the listener and afterwards posts a
 * cart change event on the default EventBus. The cartAction value decides how much local data is
 * wiped before the new rows are saved.
 */
package com.app.foodmandu.feature.http

import android.os.AsyncTask
import android.os.Looper
import com.activeandroid.Model
import com.activeandroid.query.Delete
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import app.helpers.ViewHelper

class ShoppingCartSyncService {
    companion object {
        @JvmStatic
        fun startCartSync(cartAction: Int, responseBody: ByteArray, syncListener: ShoppingCartSyncListener) {
            val response = String(responseBody)
            val syncTask = CartSyncTask(cartAction, syncListener)
            syncTask.execute(response)
        }
    }

    class CartSyncTask(private val cartAction: Int, private val listener: ShoppingCartSyncListener) : AsyncTask<String, Void, Int>() {

        // cartAction 2 clears every local cart first; 1 and 3 replace only the vendors in the response,
        // and 3 reports 300 when the response holds no carts
        override fun doInBackground(vararg responseString: String): Int {
            // Looper.prepare throws if the thread already has a Looper, so it is called only when
            // none is present.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
            var responseCode = 200
            // This wipe runs before the response is parsed, so with action 2 even an unparsable
            // response leaves every cart empty.
            if (cartAction == 2) {
                Delete().from(ShoppingCart::class.java).execute<Model>()
                Delete().from(CartItem::class.java).execute<Model>()
                Delete().from(Food::class.java).execute<Model>()
            }
            val jsonArray: JSONArray
            try {
                jsonArray = JSONArray(responseString[0])
                // For example, the response [] gives 300 with action 3 but 200 with actions 1 and
                // 2.
                if (jsonArray.length() == 0 && cartAction == 3) {
                    responseCode = 300
                }
                val cartCount: Int = jsonArray.length()

                for(cartIndex in 0 until cartCount) {
                    val jsonObj: JSONObject = jsonArray.getJSONObject(cartIndex)

                    // Existing rows for this vendor are removed before the new cart is saved, so a
                    // re-sent vendor replaces its old cart instead of being stored twice. A
                    // missing ShoppingCartId falls back to -1.
                    if (cartAction == 1) {


                        ShoppingCart.deleteByRestaurantId(jsonObj.getString("VendorId"))
                        // A non-numeric VendorId throws here, and the outer catch then abandons
                        // the remaining carts while those already saved stay.
                        Food.deleteByRestaurantId(Integer.parseInt(jsonObj.getString("VendorId")))
                        CartItem.deleteByShoppingCart(jsonObj.optInt("ShoppingCartId", -1))


                    }

                    if (cartAction == 3) {
                        ShoppingCart.deleteByRestaurantId(jsonObj.getString("VendorId"))
                        Food.deleteByRestaurantId(Integer.parseInt(jsonObj.getString("VendorId")))
                        CartItem.deleteByShoppingCart(jsonObj.optInt("ShoppingCartId", -1))
                    }

                    val cart = ShoppingCart(jsonObj.getString("VendorId"))
                    cart.shoppingCartId = jsonObj.optInt("ShoppingCartId", -1)
                    cart.vendorName = jsonObj.optString("VendorName")
                    cart.vendorAddress = jsonObj.optString("VendorLocation")
                    cart.vendorLogo = jsonObj.optString("VendorLogo")
                    cart.vendorType = jsonObj.optString("VendorType")
                    // A cart without ShoppingCartItems throws and stops the loop for all later
                    // carts.
                    val cartItemsArray = jsonObj.getJSONArray("ShoppingCartItems")
                    cart.itemCount = cartItemsArray.length()
                    var totalPrice = 0.0

                    val itemCount: Int = cartItemsArray.length()

                    for(itemIndex in 0 until itemCount) {
                        val cartItemObj: JSONObject = cartItemsArray.getJSONObject(itemIndex)
                        val cartItem = CartItem()
                        cartItem.shoppingCartId = cartItemObj.getInt("ShoppingCartId")
                        cartItem.shoppingCartItemId = cartItemObj.getInt("ShoppingCartItemId")
                        cartItem.isBeverage = cartItemObj.optBoolean("IsBeverage")
                        cartItem.productId = cartItemObj.optInt("ProductId")
                        cartItem.dateTime = cartItemObj.optString("DateTime")
                        cartItem.note = cartItemObj.optString("Note")
                        cartItem.name = cartItemObj.optString("Name")
                        cartItem.price = cartItemObj.optDouble("Price")
                        cartItem.description = cartItemObj.optString("Description")
                        cartItem.image = cartItemObj.optString("Image")
                        cartItem.isFavourite = cartItemObj.optInt("IsFavourite")
                        cartItem.productDeliveryTargetId = cartItemObj.optInt("ProductDeliveryTargetId")
                        cartItem.save()
                        // The cart total adds each item's unit Price without its Quantity, so
                        // items priced 100 and 50 give 150 whatever their quantities.
                        totalPrice += cartItem.price
                        // The food counts as favourite only when IsFavourite is exactly 1, and
                        // OldPrice defaults to 0.0.
                        val food = Food("", cartItemObj.optInt("ProductId"), cartItemObj.optString("Name"), cartItemObj.optDouble("Price"), cartItemObj.optString("Description"), Integer.valueOf(1) == cartItemObj.optInt("IsFavourite"), cartItemObj.optDouble("OldPrice", 0.0), 0, cartItemObj.optBoolean("available"), cartItemObj.optBoolean("showItemImage"))
                        food.restaurantId = jsonObj.getString("VendorId")
                        food.quantity = cartItemObj.optInt("Quantity").toFloat()
                        food.comment = cartItemObj.optString("Note")
                        food.foodImage = cartItemObj.optString("Image")
                        food.totalPrice = food.price
                        food.categoryTree = cartItemObj.optString("tags")
                        food.quantityInfo = cartItemObj.optString("quantityInfo")
                        food.productDeliveryTargetId = cartItemObj.optInt("ProductDeliveryTargetId")
                        food.save()
                    }

                    cart.totalPrice = totalPrice
                    cart.save()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            return responseCode
        }

        /**
         * Runs on the main thread after doInBackground, whatever the result code.
         */
        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            this.listener.onSyncComplete()
            ViewHelper.postCartChangeEvent(EventBus.getDefault())
        }
    }

    /**
     * Receives a callback once the task has finished, including when parsing failed part way.
     */
    interface ShoppingCartSyncListener {
        fun onSyncComplete()
    }
}
