/*
 * Delivers one result or error to the delivery-address view. The constructor's type picks how the
 * untyped value is cast and which view method receives it, so a value of the wrong kind throws
 * ClassCastException.
 */
package app.delivery

import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.response.userinfo.Addresse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressView

class ManageAddressCallback(
    private val view: ManageDeliveryAddressView,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                view.showProgress()
                (it as Throwable).printStackTrace()
            }

            1 -> view.onAddressDeleted(it as String)
            2 -> {
                view.showError((it as Throwable).message.orEmpty())
            }

            3 -> {
                // A null UserInfo and one with a null or empty address list both lead to the empty
                // state.
                val userInfo = it as UserInfo?
                if (userInfo?.userAddresses.isNullOrEmpty()) {
                    view.showEmptyState()
                } else {
                    view.showUserAddresses(if (userInfo != null) userInfo.userAddresses else null)
                }
            }

            4 -> {
                it as Throwable
                view.showEmptyState()
            }

            else -> {
                // Any type other than 0 to 4 expects a UserInfoResponse, and its address list must
                // really be an ArrayList for this cast to pass.
                it as UserInfoResponse
                view.showProgress()
                view.showAddresses(it.userAddresses as ArrayList<Addresse>)
            }
        }
    }
}
