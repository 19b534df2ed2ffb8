/*
 * Finishes removing one cart item after its sync completes: it notifies the user, deletes the
 * stored food, drops it from the adapter's list and redraws, then posts a cart-change event.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem

import app.helpers.ViewHelper
import com.app.foodmandu.R
import com.app.foodmandu.feature.http.ShoppingCartSyncService
import com.app.foodmandu.model.Food
import com.app.foodmandu.util.Util
import org.greenrobot.eventbus.EventBus

class CartItemAdapterNewOnItemDismissClosure1x1(
    val adapter: CartItemAdapterNew,
    val food: Food,
    val position: Int
) : ShoppingCartSyncService.ShoppingCartSyncListener {
    override fun onSyncComplete() {
        Util.dismissProgress()
        Util.showToast(
            adapter.context,
            food.name + adapter.context.getString(R.string.is_removed)
        )
        Food.deleteByItemId(food.foodId)
        // The position is fixed when this listener is created, so it must still point at this food
        // when the sync returns.
        adapter.foodList.removeAt(position)
        adapter.notifyDataSetChanged()
        // Only when the last item is gone does the adapter's remove-click handler run, with the
        // same position.
        if (adapter.foodList.isEmpty()) {
            adapter.onRemoveClick.onClick(position)
        }
        ViewHelper.postCartChangeEvent(EventBus.getDefault())
    }


}
