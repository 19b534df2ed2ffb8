/*
 * Gives the presenter a repository instance, created once per interactor.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import com.app.foodmandu.mvpArch.feature.repository.SendFeedbackRepository

class SendFeedbackInteractor {
    val repository: SendFeedbackRepository = SendFeedbackRepository()
}
