/*
 * On an item click, looks up the delivery schedule whose target id equals the clicked position and
 * opens the delivery schedule dialog for the fragment with it.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.util.routes.Routes

class CartFragmentUpdateDataInViewClosure2(val cartFragment: CartFragment) : OnItemClickListener{
    override fun onClick(pos: Int) {
        Routes.showDeliveryScheduleDialog(cartFragment,
            DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(pos)
        )


    }

}
