package com.app.privomex.mvpArch.feature.cart.cartFragment

import com.app.privomex.model.listener.OnItemClickListener
import com.app.privomex.util.routes.Routes

class CartFragmentUpdateDataInViewClosure2(val cartFragment: CartFragment) : OnItemClickListener{
    override fun onClick(pos: Int) {
        Routes.showDeliveryScheduleDialog(cartFragment,
            cartFragment.deliveryScheduleDbManager.getDeliveryScheduleByTargetId(pos)
        )


    }

}
