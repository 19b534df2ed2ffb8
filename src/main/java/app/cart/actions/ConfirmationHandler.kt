/*
 * Turns the answer from a yes/no confirmation into either a delete or a rollback of the swiped or
 * selected row, and the integer type passed at construction picks the screen. The owner is cast to
 * a different fragment or adapter for each type, and position indexes that owner's list. A "Yes"
 * in msg.obj starts the delete in one of three ways: a presenter action run through
 * ifViewAttached, an Rx Single whose observer is kept in the adapter's disposables, or a local
 * database delete when logged out and a retried network request when logged in. Any other answer
 * restores the row instead.
 */
package app.cart.actions

import android.os.Handler
import android.os.Message
import app.cart.handler.CallbackDispatcher2
import app.cart.handler.ResponseHandlerLambda
import app.callbacks10.CallbackAdapter
import app.callbacks10.CartItemErrorHandler
import app.callbacks4.MultiActionHandler
import app.network.async.MethodRetryMessageHandler
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.cart.myBasket.ShoppingCartAdapter
import com.app.foodmandu.feature.cart.myBasket.ShoppingCartFragmentOnShoppingCartDeletedClosure
import com.app.foodmandu.feature.http.ShoppingCartSyncServiceDeleteCartClosure
import com.app.foodmandu.feature.http.ShoppingCartSyncServiceDeleteCartItemClosure
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapterNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapterNewOnItemDismissClosure1x1
import com.app.foodmandu.mvpArch.feature.shared.adapter.shoppingCart.ShoppingCartAdapterNew
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.toSingle
import com.synevik.library.ui.screens.chat.chat.ChatMessageHandler
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import app.shoppingcart.PresenterViewAction

/**
 * The owner must be the type that the branch for type casts to, or the cast throws
 * ClassCastException; position must be a valid index into that owner's list.
 */
class ConfirmationHandler(val position: Int, val type: Int, val owner: Any)
    : Handler.Callback {

    /**
     * msg.obj must be a String, because a null or non-String obj makes the cast throw before any
     * branch logic runs.
     */
    override fun handleMessage(msg: Message): Boolean {


        // Types 0 to 5 have their own branches, and any other value, including negatives, falls to
        // the ShoppingCartAdapter branch.
        when (type) {
            0 -> {
                val cartCheckoutFragment = owner as CartCheckoutFragment
                // Only the exact, case-sensitive text "Yes" confirms, so "yes" or any other value
                // counts as a refusal.
                val confirmed: Boolean = (msg.obj as String) == "Yes"

                if (confirmed) {
                    Util.showProgress(cartCheckoutFragment.context)

                    (cartCheckoutFragment.presenter as CartCheckoutPresenter?)?.let {
                        val shippingAddressId: String = cartCheckoutFragment.addresses[position].shippingAddressId
                        // The address id is read at position and handed to a presenter action,
                        // which runs only while the presenter's view is attached.
                        it.ifViewAttached(MultiActionHandler(it, shippingAddressId, position, 1))
                    }
                } else {

                    // On refusal the row at position is reset, and nothing happens if
                    // deliverToAdapter is null.
                    cartCheckoutFragment.deliverToAdapter?.resetItemState(position)
                }
            }

            1 -> {
                val manageDeliveryAddressFragment = owner as ManageDeliveryAddressFragment
                // The fragment's selectedPosition is set on both answers, and the id lookup below
                // reads it back.
                manageDeliveryAddressFragment.selectedPosition = position
                val thePosition = manageDeliveryAddressFragment.selectedPosition
                val confirmed = (msg.obj as String) == "Yes"
                if (confirmed) {
                    val presenter = manageDeliveryAddressFragment.presenter as ManageDeliveryAddressPresenter
                    val shippingAddressId: String =
                        manageDeliveryAddressFragment.addresses[thePosition].shippingAddressId
                    presenter.ifViewAttached(
                        app.delivery.DeleteAddressAction(presenter, shippingAddressId)
                    )
                }
                // The list is redrawn after either answer, so a refused swipe also snaps back.
                manageDeliveryAddressFragment.binding?.recyclerView?.adapter?.notifyDataSetChanged()
            }
            2 -> {

                val adapter = owner as CartCheckoutItemAdapter

                // compareTo returning 0 is the same exact, case-sensitive match as the equality
                // checks in the other branches.
                val confirmed =((msg.obj as String).compareTo("Yes")) == 0

                if (confirmed) {
                    val food: Food = adapter.foodList[position]
                    // The delete runs as a Single created from a database helper built with the
                    // adapter's context, which must be non-null, and then flat-mapped into the
                    // response handler for this food.
                    val create = SingleCreate(SqliteHelperFactory(adapter.context!!))
                    val single = SingleFlatMap(
                        create,
                        CallbackDispatcher2(ResponseHandlerLambda(adapter, food, 7), 29)
                    ).toSingle()
                    // If toSingle yields null, nothing is subscribed and no delete runs.
                    if (single != null) {
                        // The first callback handles success for this food and position, and the
                        // second handles errors.
                        val observer = ConsumerSingleObserver(
                            CallbackAdapter(ChatMessageHandler(adapter, food, position, 1), 0),
                            CallbackAdapter(CartItemErrorHandler(position, 0, adapter), 1)
                        )
                        single.subscribe(observer)
                        // The observer is stored in the adapter's disposables, so it can be
                        // disposed along with the adapter's other subscriptions.
                        adapter.disposables.add(observer)
                    }
                } else {
                    // On refusal the whole list is refreshed and the dragged row at position is
                    // reset.
                    adapter.notifyDataSetChanged()
                    adapter.resetDraggedItem(position)
                }
            }
            // This branch uses the same Single pipeline as type 2, only with CartItemAdapter and
            // its own codes.
            3 -> {
                val adapter = owner as CartItemAdapter

                val confirmed = (msg.obj as String).compareTo("Yes") == 0
                if (confirmed) {
                    val cartfood: Food = adapter.foodList[position]

                    val create = SingleCreate(SqliteHelperFactory(adapter.context!!))
                    val single = SingleFlatMap(
                        create,
                        CallbackDispatcher2(ResponseHandlerLambda(adapter, cartfood, 8), 2)
                    ).toSingle()
                    if (single != null) {
                        val observer = ConsumerSingleObserver(
                            CallbackAdapter(ChatMessageHandler(adapter, cartfood, position, 2), 3),
                            CallbackAdapter(CartItemErrorHandler(position, 1, adapter), 4)
                        )
                        single.subscribe(observer)
                        adapter.disposables.add(observer)
                    }
                } else {
                    adapter.notifyDataSetChanged()
                    adapter.resetDraggedItem(position)
                }
            }
            4 -> {
                val adapter = owner as CartItemAdapterNew
                val confirmed = (msg.obj as String) == "Yes"
                if (confirmed) {
                    val cartItem = adapter.foodList[position]
                    val restaurantId = cartItem.restaurantId
                    // The basket line is found by the food's product id, and its item id is
                    // converted to Int for both the local and the remote delete.
                    val shoppingCartItem = CartItem.getCartByProductId(cartItem.foodId)
                    val itemid = shoppingCartItem.shoppingCartItemId.toInt()
                    val onDeleted = CartItemAdapterNewOnItemDismissClosure1x1(adapter, cartItem, position)
                    // When logged out the item is deleted locally, and the restaurant's cart is
                    // removed once no foods remain for it. The same completion closure as the
                    // remote path then runs, and the method returns early.
                    if (!Util.isLoggedIn()) {
                        Food.deleteByItemId(itemid)
                        if (Food.getFoodByRestaurantid(restaurantId).isEmpty())
                            ShoppingCart.deleteByRestaurantId(restaurantId)
                        onDeleted.onSyncComplete()
                        return false
                    }
                    // When logged in, a DELETE for this item id is sent to "ShoppingCart/Item"
                    // after ensureLoggedIn, and the closure wraps onDeleted.
                    val params = RequestParams()
                    params.put("ShoppingCartItemId", itemid)
                    params.put("ActionType", "DELETE")
                    PrivoMexRestClient.ensureLoggedIn(
                        MethodRetryMessageHandler(
                            "ShoppingCart/Item",
                            params,
                            ShoppingCartSyncServiceDeleteCartItemClosure(
                                onDeleted
                            ),
                            0
                        )
                        )
                } else {
                    adapter.notifyDataSetChanged()
                    adapter.resetDraggedItem(position)
                }
            }

            5 -> {
                val adapter = owner as ShoppingCartAdapterNew
                if ((msg.obj as String) == "Yes") {
                    // If the list entry is null, the safe call yields null and toString turns it
                    // into the text "null".
                    val scid = (adapter.shoppingCartList[position] as ShoppingCart?)?.shoppingCartId.toString()
                    // On "Yes" with no fragment attached, nothing happens.
                    adapter.fragment?.also {
                        Util.showProgress(it.context)
                        val presenter = it.presenter as ShoppingCartPresenter
                        presenter.ifViewAttached(PresenterViewAction(presenter, scid, 0))
                    }

                } else {
                    adapter.notifyDataSetChanged()
                    // On refusal the view's alpha is restored, and the touch helper is detached
                    // before onAttachedToRecyclerView is called again on the current RecyclerView.
                    adapter.recyclerView?.getChildAt(position)?.alpha = 1F
                    adapter.itemTouchHelper?.attachToRecyclerView(null)
                    adapter.recyclerView?.also {
                        adapter.onAttachedToRecyclerView(it)
                    }
                }
            }

            else -> {
                val adapter = owner as ShoppingCartAdapter
                if ((msg.obj as String) == "Yes") {
                    // The id read from the row is used as the key for findByRestaurantId,
                    // deleteByRestaurantId and the completion closure.
                    val scid = (adapter.carts[position] as ShoppingCart?)?.shoppingCartId.toString()
                    val fragment = adapter.fragment!!
                    Util.showProgress(fragment.context)
                    if (ShoppingCart.findByRestaurantId(scid) != null) {
                        // The cart is looked up a second time, and its id is turned into a String
                        // by concatenation before it goes into the request params.
                        val shoppingCartId = "" + ShoppingCart.findByRestaurantId(scid).shoppingCartId

                        val onDeleted = ShoppingCartFragmentOnShoppingCartDeletedClosure(scid, fragment, position)

                        val params = RequestParams()
                        params.put("ShoppingCartId", shoppingCartId)

                        // When logged out only the local cart is removed; otherwise
                        // "ShoppingCart/deleteCart" is called with the id and a retrying handler.
                        if (!Util.isLoggedIn()) {
                            ShoppingCart.deleteByRestaurantId(scid)
                            onDeleted.onSyncComplete()
                        } else {
                            PrivoMexRestClient.ensureLoggedIn(
                                MethodRetryMessageHandler(
                                    "ShoppingCart/deleteCart", params,
                                    ShoppingCartSyncServiceDeleteCartClosure(onDeleted), 0
                                )
                            )
                        }
                    } else {
                        // When no local cart matches, the progress shown above is dismissed, and
                        // the foods are reloaded only if the host activity is a BaseMvpActivity.
                        Util.dismissProgress()
                        if (fragment.activity is BaseMvpActivity<*, *>)
                            (fragment.activity as BaseMvpActivity<*, *>).loadFoods()
                    }

                } else {
                    adapter.notifyDataSetChanged()
                    // On refusal the list is refreshed and restoreItemAt puts the swiped cart back
                    // at position.
                    adapter.restoreItemAt(position)

                }
            }
        }
        // Returning false tells the Android Handler that the message was not consumed, so the
        // Handler's own handleMessage is called afterwards.
        return false
    }
}
