/*
 * Presenter for the feedback screen; it owns its interactor.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import com.app.foodmandu.feature.shared.base.BasePresenter

class SendFeedbackPresenter : BasePresenter<SendFeedbackView>() {

    val interactor = SendFeedbackInteractor()
}
