package app.delivery

import app.cart.handler.RequestDispatcher
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import io.reactivex.internal.operators.single.SingleCreate

class ManageAddressQuery(
    private val presenter: ManageDeliveryAddressPresenter,
    private val type: Int
) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        val id = it as String
        return when (type) {
            0 -> {
                presenter.cartCheckoutInteractor.homePageLayoutRepository.fetchHomePageLayout(
                    id, presenter.disposables
                )
            }

            else -> {
                SingleCreate(
                    RequestDispatcher(
                        presenter.manageDeliveryAddressInteractor.profileRepository,
                        3,
                        id,
                        presenter.disposables
                    )
                )
            }
        }
    }
}
