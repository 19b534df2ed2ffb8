package storemenu

import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView

// kind 5: putting a food item into the cart failed.
class MenuViewError(private val view: StoreMenuView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        view.hideLoading()
        view.showMessage((value as Throwable).localizedMessage)
        return Unit
    }
}
