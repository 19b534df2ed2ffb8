/*
 * Serves two presenters with one function object, told apart by a branch flag that the chosen
 * secondary constructor sets: 0 for cart checkout, 1 for order history. In branch 0 the input is a
 * gateway response, and each gateway opens a Melderel checkout for the cart total. In branch 1 a
 * String token becomes a Single over ListFetchSubscriber.
 */
package app.cart.actions

import android.content.Context
import app.cart.handler.ListFetchSubscriber
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.response.payments.thirdPartyGateway.ThirdPartyGatewayResponse
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenterConfigureMelderelBuilderClosure
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryPresenter
import com.melderel.checkout.helper.Config
import com.melderel.checkout.helper.MelderelCheckOut
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.math.roundToLong

internal class GatewayPaymentFunction private constructor(
    presenter: Any?,
    context: Any?,
    shoppingCartId: Any?,
    reference: Any?,
    orderType: Any?,
    userDetail: Any?,
    branch: Int
) : Function1<Any?, Any?> {
    private val context: Any?
    private val presenter: Any?
    private val shoppingCartId: Any?
    private val reference: Any?
    private val orderType: Any?
    private val userDetail: Any?
    private val branch: Int

    /**
     * The fields are untyped so both constructor shapes can share them. The casts in invoke must
     * match the constructor that set branch, or they throw ClassCastException.
     */
    init {
        this.presenter = presenter
        this.context = context
        this.shoppingCartId = shoppingCartId
        this.reference = reference
        this.orderType = orderType
        this.userDetail = userDetail
        this.branch = branch
    }

    /**
     * Arguments go to the primary constructor by name, so the different parameter order does no
     * harm. In this form context is an Int? and orderType and userDetail are Strings.
     */
    internal constructor(
        presenter: OrderHistoryPresenter,
        shoppingCartId: Int?,
        reference: String?,
        context: Int?,
        orderType: String?,
        userDetail: String?
    ) : this(presenter, context, shoppingCartId, reference, orderType, userDetail, 1)

    internal constructor(
        presenter: CartCheckoutPresenter,
        context: Context?,
        shoppingCartId: Int?,
        reference: String?,
        orderType: OrderType?,
        userDetail: CartUserDetail?
    ) : this(presenter, context, shoppingCartId, reference, orderType, userDetail, 0)

    /**
     * In branch 1, a Context input is handed on together with this object. Any other input falls
     * through and must be a non-null String token.
     */
    override fun invoke(value: Any?): Any? {
        if (branch == 1 && value is Context) return app.network.async.SqliteHelperFactory.withToken(value, this) // the presenter hands on the context: the token first
        val value2 = value
        val interactor: Any? = when (branch) {
            0 -> {
                val presenter = presenter as CartCheckoutPresenter
                val context = context as Context?
                val shoppingCartId = shoppingCartId as Int?
                val reference = reference as String?
                val orderType = orderType as OrderType?
                val userDetail = userDetail as CartUserDetail?
                val response = value2 as ThirdPartyGatewayResponse?
                response?.gateways?.forEach { gateway ->
                    val checkoutConfig = Config.Builder(
                        gateway?.publicKey!!,
                        gateway.productIdentity,
                        gateway.productName,
                        (presenter.items.last() as ShoppingCartTotals).formattedValue!!.toDouble().times(100)
                            .roundToLong(),
                        CartCheckoutPresenterConfigureMelderelBuilderClosure(
                            gateway,
                            presenter,
                            shoppingCartId,
                            reference,
                            orderType,
                            userDetail,
                            context!!
                        )
                    ).additionalData(HashMap<String, String?>().apply {
                        // Both values read the last presenter item, which must be a
                        // ShoppingCartTotals with a numeric formattedValue. The config gets the
                        // amount times 100 rounded to a Long, but merchant_amount keeps the
                        // unrounded Double text: "12.5" gives 1250 and "1250.0".
                        put(
                            "merchant_amount",
                            (presenter.items.last() as ShoppingCartTotals).formattedValue!!.toDouble()
                                .times(100).toString()
                        )
                    }.apply {
                        // String concatenation turns a null cart id into the text "null".
                        put("merchant_shopping_cartId", "" + shoppingCartId)
                    }).productUrl(gateway.productURL)
                        .build()
                    if (context != null) {
                        // One checkout is shown for each gateway. A null response or gateway list
                        // shows none, and a null gateway entry fails on publicKey!!.
                        MelderelCheckOut(context, checkoutConfig).show()
                    }
                }
                // Branch 0 returns Unit, so callers get no Single from it.
                Unit
            }
            else -> {
                val presenter = presenter as OrderHistoryPresenter
                val context = context as Int?
                val shoppingCartId = shoppingCartId as Int?
                val reference = reference as String?
                val orderType = orderType as String?
                val userDetail = userDetail as String?
                val token = value2 as String
                // SingleCreate runs the ListFetchSubscriber source only when the Single is
                // subscribed, and it runs once for each subscriber.
                SingleCreate(
                    ListFetchSubscriber(
                        presenter.interactor.repository,
                        token,
                        shoppingCartId,
                        reference,
                        orderType,
                        userDetail,
                        context,
                        presenter.disposables
                    )
                )
            }
        }
        return interactor
    }
}
