/*
 * Sends a forgot-password request for an email and suspends until the server answers, returning
 * its success message or throwing a built error.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.forgotPaswordRequest.ForgotPasswordRequest
import com.app.foodmandu.model.response.GeneralSuccessMessageResponse
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgotPasswordDialogRepository : BaseRepository() {
    suspend fun sendRequestToServer(email: String): GeneralSuccessMessageResponse = withContext(Dispatchers.IO) {
        // blockingGet is called inside withContext(Dispatchers.IO), so the wait for the response
        // runs on an IO thread instead of the caller's thread.
        val response = httpApi.forgotPassword(Util.getAccessToken(), ForgotPasswordRequest(email).toRequestBody()).blockingGet()
        // A null body throws an error built from the status code and the error body text, or an
        // empty string when there is no error body.
        response.body() ?: throw BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string() ?: "")
    }
}
