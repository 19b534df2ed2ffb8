package app.callbacks

import com.app.foodmandu.feature.homeCategories.CategoryListPresenter
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BaseView

// A lambda on a callback or a view, by kind: 0, 8 and 13 the home categories failed to load (listener),
// 21 an address could not be saved (view).
class CallbackLambda(private val target: Any?, private val kind: Int, private val extra: Any? = null) : (Any?) -> Any? {
    // The category list's request near a position (presenter, latitude, longitude).
    constructor(presenter: CategoryListPresenter, latitude: String?, longitude: String?) : this(presenter, -1, Pair(latitude, longitude))

    override fun invoke(value: Any?): Any? {
        val message = (value as? Throwable)?.localizedMessage
        when (kind) {
            0, 8, 13 -> (target as HomeCategoriesHttpService.HomeCategoriesListener?)?.onError(message ?: "")
            21 -> (target as BaseView).let {
                it.hideProgress()
                it.showMessage(message)
            }
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
        return Unit
    }
}
