package checkout

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.AddAddressDTO
import com.app.foodmandu.model.listener.UserProfileListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressPresenter
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixPresenter
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.internal.operators.single.SingleCreate

// A lambda holding two values, by kind:
// 12 a restaurant's DormeNix ratings with the signed-in user's token (presenter, restaurant id),
// 16 saves an address with the token (presenter, address),
// 17 tells the listener the address was saved (listener, view).
class PairFunction(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value is Context && (kind == 12 || kind == 16)) return SqliteHelperFactory.withToken(value, this)
        return when (kind) {
            12 -> (first as DormeNixPresenter).interactor.repository.httpApi.getDormeNixTest(value as String?, second as String?).applySchedulers()
            16 -> (first as CartDeliveryToAddressPresenter).let {
                SingleCreate<Any?>(app.callbacks4.RequestDispatcher(it.interactor.repository, value as String?, second as AddAddressDTO?, it.disposables, 14))
            }
            17 -> {
                val response = value as GeneralSuccessResponse?
                (second as BaseView?)?.hideProgress()
                (first as UserProfileListener.UserAddressAddOrUpdateListener?)
                    ?.onAddorUpdateUserAddress((response?.returnId ?: 0L).toInt(), response?.msgText, response?.msgType)
                Unit
            }
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
    }
}
