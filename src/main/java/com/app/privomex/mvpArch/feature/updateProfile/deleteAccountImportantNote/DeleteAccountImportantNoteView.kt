/*
 * Has a single callback that receives the info-list response, which may be null, along with the
 * isContinue flag the presenter was given.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse

interface DeleteAccountImportantNoteView: BaseView {
    fun showInfoList(response: DeleteAccountFormResponse?, isContinue: Boolean)
}
