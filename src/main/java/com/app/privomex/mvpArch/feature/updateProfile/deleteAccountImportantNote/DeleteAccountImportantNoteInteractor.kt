/*
 * Exposes the repository's info-list stream for the important-note screen and passes
 * checkJustDeliver through unchanged.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository

class DeleteAccountImportantNoteInteractor {

    val repository = DeleteAccountRepository()
    fun getInfoList(checkJustDeliver: Boolean) = repository.getInfoList(checkJustDeliver)
}
