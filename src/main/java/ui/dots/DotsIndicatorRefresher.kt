/*
 * Runnable that asks a dots indicator to redraw; every mode value leads to the same refreshDots
 * call.
 */
package ui.dots

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

class DotsIndicatorRefresher(val indicator: BaseDotsIndicator, val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0 -> {
                indicator.refreshDots()
            }
            else -> {
                indicator.refreshDots()
            }
        }
    }
}
