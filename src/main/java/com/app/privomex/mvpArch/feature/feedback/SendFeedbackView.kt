/*
 * Lists the callbacks the feedback presenter can make on its screen: success, error and info
 * toasts, progress display, and delivery of loaded feedback or rating data.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew

interface SendFeedbackView : BaseView {
    fun showSuccessToast(s: String)
    fun showProgress5()
    fun hideProgress4()
    fun showErrorToast(s: String?)
    fun showFeedbackResponse(feedbackRateResponse: FeedbackResponseNew?)
    fun showRateFeedback(message: RateFeedBack?)
    fun showInfoToast(s: String)
}
