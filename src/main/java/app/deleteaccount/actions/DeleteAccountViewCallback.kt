package app.deleteaccount.actions

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountView

// The delete-account screen's answers: kind 1 the reasons to pick from, 3 the account deleted;
// kinds 0 and 2 a failed request, shown as its message.
class DeleteAccountViewCallback(val view: DeleteAccountView, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        view.hideProgress()
        when (kind) {
            1 -> view.showReasons(value as DeleteAccountFormResponse?)
            3 -> view.showDeleteSuccess(value as GeneralSuccessResponse)
            else -> view.showMessage((value as Throwable?)?.message)
        }
    }
}
