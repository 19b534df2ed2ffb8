package ui.dots

import android.widget.ImageView

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.ExtensionsKt

class DotsIndicatorRefresher(val indicator: BaseDotsIndicator, val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            1 -> {
                val dotsIndices: ArrayList<ImageView> = indicator.a

                // Add or remove dots until their number matches the pager's count
                if (dotsIndices.size < indicator.g!!.getCount()) {
                    val dotsToAdd: Int = indicator.g!!.getCount() - dotsIndices.size

                    for (i in 0 until dotsToAdd) {
                        indicator.a(i)
                    }
                } else if (dotsIndices.size > indicator.g!!.getCount()) {
                    val dotsToRemove: Int = dotsIndices.size - indicator.g!!.getCount()
                    for (i in 0 until dotsToRemove) {
                        indicator.f()
                    }
                }
                indicator.e()

                for (view in dotsIndices) {
                    ExtensionsKt.a(view, indicator.d.toInt())
                }

                if (indicator.g!!.d()) {
                    indicator.g!!.e()

                    val dotIndicatorSetHelper = indicator.b()
                    indicator.g!!.c(dotIndicatorSetHelper)
                    dotIndicatorSetHelper.b(0f, indicator.g!!.a())
                }
            }
            0 -> {
                indicator.d()
            }
            else -> {
                indicator.d()
            }
        }
    }
}
