/*
 * Runs against the attached view. It shows progress, resolves the user's token, posts the request
 * body to one of two endpoints, then hides progress and reports the outcome in a dialog. Both
 * calls are mapped to a plain Response so that one observer handles either body type.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import app.network.async.SqliteHelperFactory
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.feedbackNew.SendFeedbackResponse
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.toRequestBody
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import retrofit2.Response

// Sends the feedback with the user's token (fetched with the view's context): kind 3 an order's ratings (POST Order/OrderFeedbackV2),
// kind 4 a note to the customer service (POST General/CustomerFeedback).
class SendFeedbackAction(val presenter: SendFeedbackPresenter, val request: Any?, val kind: Int) :
    MvpBasePresenter.ViewAction<SendFeedbackView> {

    override fun run(view: SendFeedbackView) {
        // Without a context no token can be fetched, so the action stops before any progress is
        // shown.
        val context = view.getContext() ?: return
        view.showProgress5()
        val api = presenter.interactor.repository.httpApi
        val single = SingleCreate(SqliteHelperFactory(context)).flatMap { token ->
            val body = request.toRequestBody()
            if (kind == 3) api.doOrderFeedbackTest(token as String, body).map { it as Response<*> }
            else api.doCustomerFeedback(token as String, body).map { it as Response<*> }
        }.applySchedulers() ?: return
        val observer = ConsumerSingleObserver<Response<*>>({ response ->
            view.hideProgress4()
            // The message is read from whichever body type came back; any other type or a missing
            // body gives null, which is shown as empty text.
            val message = when (val body = response.body()) {
                is SendFeedbackResponse -> body.message
                is GeneralSuccessResponse -> body.message
                else -> null
            }
            if (response.isSuccessful) view.showSuccessToast(message.orEmpty())
            else view.showErrorToast(response.errorBody()?.string().orEmpty())
        }, { error ->
            view.hideProgress4()
            view.showErrorToast(error.localizedMessage.orEmpty())
        })
        single.subscribe(observer)
        // Kept in the presenter's disposables so that clearing them cancels a request still in
        // flight.
        presenter.disposables?.add(observer)
    }
}
