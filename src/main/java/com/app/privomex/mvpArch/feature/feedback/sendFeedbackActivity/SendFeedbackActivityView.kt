/*
 * View contract for the feedback host activity, adding nothing to the base view.
 */
package com.app.foodmandu.mvpArch.feature.feedback.sendFeedbackActivity

import com.app.foodmandu.feature.shared.base.BaseView

interface SendFeedbackActivityView : BaseView
