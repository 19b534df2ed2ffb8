package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

class DeleteAccountRepository : BaseRepository() {

    // The delete form of the logged-in user: the reasons to pick from and the important-note list
    fun getReasons(checkJustDeliver: Boolean): Single<DeleteAccountFormResponse> =
        httpApi.getDeleteForm(authorization()).map { body(it) }.applySchedulers()!!

    fun getInfoList(checkJustDeliver: Boolean): Single<DeleteAccountFormResponse> = getReasons(checkJustDeliver)

    fun postDeleteAccount(request: DeleteAccountRequest?): Single<GeneralSuccessResponse> =
        httpApi.deleteAccount(authorization(), request.toRequestBody()).map { body(it) }.applySchedulers()!!

    private fun authorization() = Util.getTokenType() + " " + Util.getAccessToken()

    // A failed answer goes on as its HttpException, so an expired login reaches loginError
    private fun <T : Any> body(response: Response<T>): T =
        if (response.isSuccessful && response.body() != null) response.body()!! else throw HttpException(response)
}
