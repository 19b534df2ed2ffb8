/*
 * Click listener that finishes the shake activity whatever position is clicked; it is passed to
 * the losing dialog.
 */
package com.app.foodmandu.feature.offersOnShake

import com.app.foodmandu.model.listener.OnItemClickListener

class LooseDismissListener(val activity: OffersOnDeviceShakeActivity) : OnItemClickListener {
    override fun onClick(position: Int) {
        activity.finish()
    }
}
