/*
 * Deletes one saved address as a chain: the presenter's context single yields a context,
 * SqliteHelperFactory.withToken turns it into the user's token, and the delete request then runs
 * inside Single.create. ErrorEmitter maps the request's response or failure into that single. The
 * final outcome reaches ManageAddressCallback with kind 1 on success or kind 2 on error.
 */
package app.delivery

import app.callback.ErrorEmitter
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressView
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.Single

/** Deletes the saved delivery address [shippingAddressId] and tells the view when it is gone. */
class DeleteAddressAction(val presenter: ManageDeliveryAddressPresenter, val shippingAddressId: String) :
    MvpBasePresenter.ViewAction<ManageDeliveryAddressView> {
    override fun run(view: ManageDeliveryAddressView) {
        val repository = presenter.manageDeliveryAddressInteractor.addressRepository
        // Nothing runs until the subscribe below. The token lookup must come first because it
        // needs the context, and the request needs the token.
        val source = presenter.createContextSingle().flatMap { context ->
            SqliteHelperFactory.withToken(context) { token ->
                Single.create<Any?> { emitter ->
                    repository.httpApi?.deleteAddress(token as String, shippingAddressId)
                        ?.subscribe({ ErrorEmitter(emitter, repository)(it) }, { ErrorEmitter(emitter, 0)(it) })
                        ?.let { presenter.disposables?.add(it) }
                }
            }
        }.applySchedulers()
        // Both the inner request and this outer subscription are added to the presenter's
        // disposables, so clearing them stops either one.
        source?.subscribe({ ManageAddressCallback(view, 1)(it) }, { ManageAddressCallback(view, 2)(it) })
            ?.let { presenter.disposables?.add(it) }
    }
}
