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

class ConfirmationHandler(val position: Int, val type: Int, val owner: Any)
    : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {


        when (type) {
            0 -> {
                val cartCheckoutFragment = owner as CartCheckoutFragment
                val therequestStr: Boolean = (msg.obj as String) == "Yes"
                val pos = position

                if (therequestStr) {
                    Util.showProgress(cartCheckoutFragment.context)

                    (cartCheckoutFragment.presenter as CartCheckoutPresenter?)?.let {
                        val shippingAddressId: String = cartCheckoutFragment.addresses[pos].shippingAddressId
                        it.ifViewAttached(MultiActionHandler(it, shippingAddressId, pos, 1))
                    }
                } else {

                    cartCheckoutFragment.deliverToAdapter?.resetItemState(pos)
                }
            }

            1 -> {
                val manageDeliveryAddressFragment = owner as ManageDeliveryAddressFragment
                manageDeliveryAddressFragment.selectedPosition = position
                val thePosition = manageDeliveryAddressFragment.selectedPosition
                val thePositiveActionReply = msg.obj as String
                if (thePositiveActionReply == "Yes") {
                    val presenter = manageDeliveryAddressFragment.presenter as ManageDeliveryAddressPresenter
                    val shippingAddressId: String =
                        manageDeliveryAddressFragment.addresses[thePosition].shippingAddressId
                    presenter.ifViewAttached(
                        app.delivery.DeleteAddressAction(presenter, shippingAddressId)
                    )
                }
                manageDeliveryAddressFragment.binding?.recyclerView?.adapter?.notifyDataSetChanged()
            }
            2 -> {

                val adapter = owner as CartCheckoutItemAdapter

                val therequest =((msg.obj as String).compareTo("Yes")) == 0

                val pos = position
                if (therequest) {
                    val food: Food = adapter.foodList[pos]
                    val create = SingleCreate(SqliteHelperFactory(adapter.context!!))
                    val single = SingleFlatMap(
                        create,
                        CallbackDispatcher2(ResponseHandlerLambda(adapter, food, 7), 29)
                    ).toSingle()
                    if (single != null) {
                        val observer = ConsumerSingleObserver(
                            CallbackAdapter(ChatMessageHandler(adapter, food, pos, 1), 0),
                            CallbackAdapter(CartItemErrorHandler(pos, 0, adapter), 1)
                        )
                        single.subscribe(observer)
                        adapter.disposables.add(observer)
                    }
                } else {
                    adapter.notifyDataSetChanged()
                    adapter.resetDraggedItem(pos)
                }
            }
            3 -> {
                val adapter = owner as CartItemAdapter

                val pos1 = position
                val thereq = msg.obj as String
                val ispos = thereq.compareTo("Yes") == 0
                if (ispos) {
                    val cartfood: Food = adapter.foodList[pos1]

                    val create = SingleCreate(SqliteHelperFactory(adapter.context!!))
                    val single = SingleFlatMap(
                        create,
                        CallbackDispatcher2(ResponseHandlerLambda(adapter, cartfood, 8), 2)
                    ).toSingle()
                    if (single != null) {
                        val observer = ConsumerSingleObserver(
                            CallbackAdapter(ChatMessageHandler(adapter, cartfood, pos1, 2), 3),
                            CallbackAdapter(CartItemErrorHandler(pos1, 1, adapter), 4)
                        )
                        single.subscribe(observer)
                        adapter.disposables.add(observer)
                    }
                } else {
                    adapter.notifyDataSetChanged()
                    adapter.resetDraggedItem(pos1)
                }
            }
            4 -> {
                val adapter = owner as CartItemAdapterNew
                val pos1 = position
                val posisPos = (msg.obj as String) == "Yes"
                if (posisPos) {
                    val cartItem = adapter.foodList[pos1]
                    val restaurantId = cartItem.restaurantId
                    val shoppingCartItem = CartItem.getCartByProductId(cartItem.foodId)
                    val itemid = shoppingCartItem.shoppingCartItemId.toInt()
                    val rescallDisp = CartItemAdapterNewOnItemDismissClosure1x1(adapter, cartItem, pos1)
                    if (!Util.isLoggedIn()) {
                        Food.deleteByItemId(itemid)
                        if (Food.getFoodByRestaurantid(restaurantId).isEmpty())
                            ShoppingCart.deleteByRestaurantId(restaurantId)
                        rescallDisp.onSyncComplete()
                        return false
                    }
                    val rPars = RequestParams()
                    rPars.put("ShoppingCartItemId", itemid)
                    rPars.put("ActionType", "DELETE")
                    PrivoMexRestClient.ensureLoggedIn(
                        MethodRetryMessageHandler(
                            "ShoppingCart/Item",
                            rPars,
                            ShoppingCartSyncServiceDeleteCartItemClosure(
                                rescallDisp
                            ),
                            0
                        )
                        )
                } else {
                    adapter.notifyDataSetChanged()
                    adapter.resetDraggedItem(pos1)
                }
            }

            5 -> {
                val adapter = owner as ShoppingCartAdapterNew
                val p0 = position
                if ((msg.obj as String) == "Yes") {
                    val scid = (adapter.shoppingCartList[p0] as ShoppingCart?)?.shoppingCartId.toString()
                    adapter.fragment?.also {
                        Util.showProgress(it.context)
                        val presenter = it.presenter as ShoppingCartPresenter
                        presenter.ifViewAttached(PresenterViewAction(presenter, scid, 0))
                    }

                } else {
                    adapter.notifyDataSetChanged()
                    adapter.recyclerView?.getChildAt(p0)?.alpha = 1F
                    adapter.itemTouchHelper?.attachToRecyclerView(null)
                    adapter.recyclerView?.also {
                        adapter.onAttachedToRecyclerView(it)
                    }
                }
            }

            else -> {
                val adapter = owner as ShoppingCartAdapter
                val p0 = position
                if ((msg.obj as String) == "Yes") {
                    val scid = (adapter.carts[p0] as ShoppingCart?)?.shoppingCartId.toString()
                    val fmf = adapter.fragment!!
                    Util.showProgress(fmf.context)
                    if (ShoppingCart.findByRestaurantId(scid) != null) {
                        val shoppingCartId = "" + ShoppingCart.findByRestaurantId(scid).shoppingCartId

                        val rescallDisp = ShoppingCartFragmentOnShoppingCartDeletedClosure(scid, fmf, p0)

                        val rPars = RequestParams()
                        rPars.put("ShoppingCartId", shoppingCartId)

                        if (!Util.isLoggedIn()) {
                            ShoppingCart.deleteByRestaurantId(scid)
                            rescallDisp.onSyncComplete()
                        } else {
                            PrivoMexRestClient.ensureLoggedIn(
                                MethodRetryMessageHandler(
                                    "ShoppingCart/deleteCart", rPars,
                                    ShoppingCartSyncServiceDeleteCartClosure(rescallDisp), 0
                                )
                            )
                        }
                    } else {
                        Util.dismissProgress()
                        if (fmf.activity is BaseMvpActivity<*, *>)
                            (fmf.activity as BaseMvpActivity<*, *>).loadFoods()
                    }

                } else {
                    adapter.notifyDataSetChanged()
                    adapter.restoreItemAt(p0)

                }
            }
        }
        return false
    }
}
