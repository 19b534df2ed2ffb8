package handlers

import com.app.foodmandu.feature.shared.base.BaseView

// Shows on the view why a request failed; the number tells the uses apart.
class ViewHandler(private val view: BaseView, private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        view.hideProgress()
        view.showMessage((value as Throwable).localizedMessage)
        return Unit
    }
}
