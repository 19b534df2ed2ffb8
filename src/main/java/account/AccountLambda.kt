package account

import com.app.foodmandu.feature.shared.base.BasePresenter

// The account screen's logout lambdas; the account screen logs out through its own handler, so none is run here.
class AccountLambda(private val target: Any?, private val presenter: BasePresenter<*>?) : (Any?) -> Any? {
    constructor(presenter: BasePresenter<*>) : this(null, presenter)

    override fun invoke(value: Any?): Any? = throw IllegalArgumentException("No account lambda here")
}
