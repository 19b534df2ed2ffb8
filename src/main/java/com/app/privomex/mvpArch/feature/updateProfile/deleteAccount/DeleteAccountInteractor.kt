/*
 * Passes calls straight through to DeleteAccountRepository: it fetches deletion reasons with
 * checkJustDeliver as given and posts a delete request, returning the repository's streams for a
 * presenter to subscribe to.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest

class DeleteAccountInteractor {

    val repository = DeleteAccountRepository()

    fun getReasons(checkJustDeliver: Boolean) = repository.getReasons(checkJustDeliver)

    fun postDeleteAccount(request: DeleteAccountRequest?) =
        repository.postDeleteAccount(request)
}
