package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.util.routes.Routes

// An item's delivery schedule tag was tapped at checkout: its schedule is shown.
class CartCheckoutFragmentUpdateDataInViewClosure2(val fragment: CartCheckoutFragment) : OnItemClickListener {
    override fun onClick(pos: Int) {
        Routes.showDeliveryScheduleDialog(fragment, DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(pos))
    }
}
