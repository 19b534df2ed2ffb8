/*
 * Turns the untyped result of a cart request into calls on a CartCheckoutView, and kind decides
 * how that result is read. For kind 0, the cart-totals response is sorted and copied into a
 * ShoppingCartTotalMain together with any product recommendation, then shown; message then decides
 * between a coupon notice and showEmptyCart. Kind 1 passes a list of checkout configs with message
 * to showCouponResult. Any other kind shows message as the payment URL. The caller fixes view,
 * message and kind at construction, and the instance is then used as a one-argument callback.
 */
package app.cart.actions

import com.app.foodmandu.model.ProductRecommendation
import com.app.foodmandu.model.ShoppingCartTotalMain
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.checkout.CheckoutConfig
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCartTotals.GetCartTotalsResponse
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.cartConfirm.CartConfirmPresenter

class CartCheckoutFunction(
    val view: CartCheckoutView,
    val message: String?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // A null response ends the call without touching the view, and a value of another
                // type throws ClassCastException.
                val data = it as GetCartTotalsResponse? ?: return
                // The totals are sorted in place by row id, so the list must be mutable at
                // runtime. The same list object is then handed to the main model below.
                data.totals?.let {
                    (it as MutableList<ShoppingCartTotals>).sortWith(CartFragmentPresenter.RowIdComparator())
                }

                val shoppingCartTotalMain = ShoppingCartTotalMain()
                shoppingCartTotalMain.setVendor(data.vendor)
                shoppingCartTotalMain.setShoppingCartTotalsList(data.totals)
                shoppingCartTotalMain.setDoNotCall(data.doNotCallText)
                shoppingCartTotalMain.setShowRiderTipSection(data.showRiderTipSection == true)

                data.recommendation?.let {
                    if (it.foodList != null && it.foodList?.isNotEmpty() == true) {

                        // One blank Food is created per remote entry so that the loop below can
                        // fill them by matching index. For three recommended foods, local items 0,
                        // 1 and 2 receive the fields of remote items 0, 1 and 2. The
                        // recommendation starts with id 0 and null titles, which the next lines
                        // overwrite.
                        shoppingCartTotalMain.setProductRecommendation(ProductRecommendation(0, null, it.foodList!!.map { com.app.foodmandu.model.Food() }, it.showDialog == true, null))
                        val productRecommendation: ProductRecommendation =
                            shoppingCartTotalMain.getProductRecommendation()
                        // The recommendation id must be present, or this throws
                        // NullPointerException.
                        productRecommendation.setId(it.id!!)
                        shoppingCartTotalMain.getProductRecommendation().setLinkTitle(it.linkTitle)
                        shoppingCartTotalMain.getProductRecommendation().setTitle(it.title)
                        val localList = shoppingCartTotalMain.getProductRecommendation().getFoodList()
                        val remoteList = it.foodList

                        // Every remote entry, and every field read with !!, must be non-null. A
                        // single missing value aborts the whole conversion before the view is
                        // updated.
                        for (index in remoteList!!.indices) {
                            localList!![index].setRestaurantId(remoteList[index]!!.restaurantId)
                            localList[index].setTotalPrice(remoteList[index]!!.totalPrice!!)
                            localList[index].setCategoryId(remoteList[index]!!.categoryId)
                            localList[index].setFoodId(remoteList[index]!!.foodId!!)
                            localList[index].setName(remoteList[index]!!.name)
                            localList[index].setPrice(remoteList[index]!!.price!!)
                            localList[index].setOldprice(remoteList[index]!!.oldprice!!)
                            localList[index].setDescription(remoteList[index]!!.description)
                            localList[index].setFavourite(remoteList[index]!!.isFavourite!!)
                            localList[index].setQuantity(remoteList[index]!!.quantity!!)
                            localList[index].setComment(remoteList[index]!!.comment)
                            localList[index].setTotalPrice(remoteList[index]!!.totalPrice!!)
                            localList[index].setVatApplicable(remoteList[index]!!.isVatApplicable!!)
                            localList[index].setServiceCharge(remoteList[index]!!.serviceCharge)
                            localList[index].setMinimumOrderAmount(
                                remoteList[index]!!.minimumOrderAmount!!
                            )
                            localList[index].setFoodImage(remoteList[index]!!.foodImage)
                            localList[index].setFoodgridImage(remoteList[index]!!.foodgridImage)
                            localList[index].setCategoryTree(remoteList[index]!!.categoryTree)
                            localList[index].setQuantityInfo(remoteList[index]!!.quantityInfo)
                            localList[index].setAvailable(remoteList[index]!!.available)
                            localList[index].setShowItemImage(remoteList[index]!!.showItemImage)
                            localList[index].setType(remoteList[index]!!.type)
                            localList[index].setItemDisplayTag(remoteList[index]!!.itemDisplayTag)
                            localList[index].setProductDeliveryTargetId(remoteList[index]!!.productDeliveryTargetId!!)
                            localList[index].setDeliveryScheduleIcon(remoteList[index]!!.deliveryScheduleIcon)
                            localList[index].setKeyword(remoteList[index]!!.keyword)
                        }
                    }
                }

                // The list is ordered with CartConfirmPresenter's row-id comparator right before
                // it is shown.
                shoppingCartTotalMain.shoppingCartTotalsList?.sortWith(CartConfirmPresenter.RowIdComparator())
                shoppingCartTotalMain.shoppingCartItems = data.shoppingCartItems

                view.showCartTotal(shoppingCartTotalMain)

                // A message that is neither null nor empty is shown as a coupon notice; otherwise
                // showEmptyCart is called on the view.
                if (!(message.isNullOrEmpty()) && message.length > 0) {
                    view.showCouponMessage(message)
                } else {
                    view.showEmptyCart()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val keys = (it as List<CheckoutConfig?>)
                view.showCouponResult(message, keys)
            }
            else -> {
                val generalSuccessResponse = it as GeneralSuccessResponse?
                view.showPaymentUrl(message)
            }
        }
    }
}
