package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.util.routes.Routes

class CartFragmentUpdateDataInViewClosure2(val cartFragment: CartFragment) : OnItemClickListener{
    override fun onClick(pos: Int) {
        Routes.showDeliveryScheduleDialog(cartFragment,
            cartFragment.deliveryScheduleDbManager.getDeliveryScheduleByTargetId(pos)
        )


    }

}
