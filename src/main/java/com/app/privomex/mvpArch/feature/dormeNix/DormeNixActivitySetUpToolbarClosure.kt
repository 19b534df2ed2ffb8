/*
 * Implements OnClickListener with an onClicked handler that throws NullPointerException whenever
 * it is invoked.
 */
package com.app.foodmandu.mvpArch.feature.dormeNix

import com.app.foodmandu.model.listener.OnClickListener

class DormeNixActivitySetUpToolbarClosure : OnClickListener {
    override fun onClicked() {
        throw NullPointerException()
    }
}
