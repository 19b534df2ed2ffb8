package runnables

import android.content.Context
import android.os.Message
import android.view.View
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.util.DensityUtils

// Work posted by several screens; kind selects it: 1 searches the store for the typed text once typing
// pauses, 10 shows the address a map lookup sent, 13 and 14 size an image or a pager to half the screen width.
class CaptionImageRunnable(private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (second as StoreSearchActivity).searchProducts(first.toString())
            10 -> (second as DirectionMapFragment).binding?.addressText?.text = (first as Message).obj as String?
            else -> {
                val view = second as View
                view.layoutParams.height = (DensityUtils.getScreenWidth(first as Context) * 0.5F).toInt()
                view.requestLayout()
            }
        }
    }
}
