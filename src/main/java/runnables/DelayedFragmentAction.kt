package runnables

import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment

// Scrolls a menu tab to the item asked for once its pages are laid out (kind 1: all shown at once,
// kind 2: after the last page was added).
class DelayedFragmentAction(private val fragment: RestaurantMenuFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.targetPosition >= 0) {
            fragment.scrollToMenu(fragment.targetPosition)
        }
    }
}
