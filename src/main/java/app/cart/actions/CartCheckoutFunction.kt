package app.cart.actions

import com.app.foodmandu.model.ProductRecommendation
import com.app.foodmandu.model.ShoppingCartTotalMain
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
                val data = it as GetCartTotalsResponse? ?: return
                data.totals?.let {
                    it.sortWith(CartFragmentPresenter.RowIdComparator())
                }

                val shoppingCartTotalMain = ShoppingCartTotalMain()
                shoppingCartTotalMain.setVendor(data.vendor)
                shoppingCartTotalMain.setShoppingCartTotalsList(data.totals)
                shoppingCartTotalMain.setDoNotCall(data.doNotCallText)
                shoppingCartTotalMain.setShowRiderTipSection(data.showRiderTipSection == true)

                data.recommendation?.let {
                    if (it.foodList != null && it.foodList?.isNotEmpty() == true) {

                        val productRecommendation: ProductRecommendation =
                            shoppingCartTotalMain.getProductRecommendation()
                        productRecommendation.setId(it.id!!)
                        shoppingCartTotalMain.getProductRecommendation().setLinkTitle(it.linkTitle)
                        shoppingCartTotalMain.getProductRecommendation().setTitle(it.title)
                        val localList = shoppingCartTotalMain.getProductRecommendation().getFoodList()
                        val remoteList = it.foodList

                        for (index in remoteList!!.indices) {
                            localList!![index].setRestaurantId(remoteList[index]!!.getRestaurantId())
                            localList[index].setTotalPrice(remoteList[index]!!.getTotalPrice()!!)
                            localList[index].setCategoryId(remoteList[index]!!.getCategoryId())
                            localList[index].setFoodId(remoteList[index]!!.getFoodId()!!)
                            localList[index].setName(remoteList[index]!!.getName())
                            localList[index].setPrice(remoteList[index]!!.getPrice()!!)
                            localList[index].setOldprice(remoteList[index]!!.getOldprice()!!)
                            localList[index].setDescription(remoteList[index]!!.getDescription())
                            localList[index].setFavourite(remoteList[index]!!.isFavourite!!)
                            localList[index].setQuantity(remoteList[index]!!.getQuantity()!!)
                            localList[index].setComment(remoteList[index]!!.getComment())
                            localList[index].setTotalPrice(remoteList[index]!!.getTotalPrice()!!)
                            localList[index].setVatApplicable(remoteList[index]!!.isVatApplicable!!)
                            localList[index].setServiceCharge(remoteList[index]!!.getServiceCharge())
                            localList[index].setMinimumOrderAmount(
                                remoteList[index]!!.getMinimumOrderAmount()!!
                            )
                            localList[index].setFoodImage(remoteList[index]!!.getFoodImage())
                            localList[index].setFoodgridImage(remoteList[index]!!.getFoodgridImage())
                            localList[index].setCategoryTree(remoteList[index]!!.getCategoryTree())
                            localList[index].setQuantityInfo(remoteList[index]!!.getQuantityInfo())
                            localList[index].setAvailable(remoteList[index]!!.getAvailable())
                            localList[index].setShowItemImage(remoteList[index]!!.getShowItemImage())
                            localList[index].setType(remoteList[index]!!.getType())
                            localList[index].setItemDisplayTag(remoteList[index]!!.getItemDisplayTag())
                            localList[index].setProductDeliveryTargetId(remoteList[index]!!.getProductDeliveryTargetId()!!)
                            localList[index].setDeliveryScheduleIcon(remoteList[index]!!.getDeliveryScheduleIcon())
                            localList[index].setKeyword(remoteList[index]!!.getKeyword())
                        }
                    }
                }

                shoppingCartTotalMain.shoppingCartTotalsList?.sortWith(CartConfirmPresenter.RowIdComparator())
                shoppingCartTotalMain.shoppingCartItems = data.shoppingCartItems

                view.showCartTotal(shoppingCartTotalMain)

                if (!(message.isNullOrEmpty()) && message.length > 0) {
                    view.showCouponMessage(message)
                } else {
                    view.showEmptyCart()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val keys = (it as List<Int?>?)
                view.showCouponResult(message, keys)
            }
            else -> {
                val generalSuccessResponse = it as GeneralSuccessResponse?
                view.showPaymentUrl(message)
            }
        }
    }
}
