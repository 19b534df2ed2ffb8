package app.cart

import app.helpers.ViewHelper
import com.app.foodmandu.R
import com.app.foodmandu.model.Food
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.util.Util
import org.greenrobot.eventbus.EventBus

/**
 * Runs once a cart item swiped away in a cart list was deleted on the server:
 * drops it from the local cart and from the list. [kind] 1: CartCheckoutItemAdapter, 2: CartItemAdapter.
 */
class CartItemDeletedHandler(val adapter: Any, val food: Food, val position: Int, val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        Util.dismissProgress()
        if (kind == 1) {
            val checkoutAdapter = adapter as CartCheckoutItemAdapter
            Util.showToast(checkoutAdapter.context, food.name + checkoutAdapter.context?.getString(R.string.is_removed))
            Food.deleteByItemId(food.foodId)
            checkoutAdapter.foodList.removeAt(position)
            checkoutAdapter.notifyDataSetChanged()
        } else {
            val cartAdapter = adapter as CartItemAdapter
            Util.showToast(cartAdapter.context, food.name + cartAdapter.context?.getString(R.string.is_removed))
            Food.deleteByItemId(food.foodId)
            cartAdapter.foodList.removeAt(position)
            cartAdapter.notifyDataSetChanged()
        }
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
    }
}
