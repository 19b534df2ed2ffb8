package storemenu

import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView

// kind 1: a food item went into the cart (view, product id): shows the store's cart count.
class MenuViewResult(private val view: StoreMenuView, private val productId: Int?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        view.hideLoading()
        view.showCartCount(((value as List<*>?)?.firstOrNull() as ShoppingCart?)?.itemCount)
        return Unit
    }
}
