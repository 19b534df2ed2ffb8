/*
 * Presenter for the feedback host activity, adding nothing to the base presenter.
 */
package com.app.foodmandu.mvpArch.feature.feedback.sendFeedbackActivity

import com.app.foodmandu.feature.shared.base.BasePresenter

class SendFeedbackActivityPresenter : BasePresenter<SendFeedbackActivityView>()
