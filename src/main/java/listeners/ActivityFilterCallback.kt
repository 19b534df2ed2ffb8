package listeners

import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailActivity

// Clear action of the store filter sheet opened from the store page: closes the sheet.
class ActivityFilterCallback(private val activity: StoreDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.filterBottomSheet?.dismiss()
    }
}
