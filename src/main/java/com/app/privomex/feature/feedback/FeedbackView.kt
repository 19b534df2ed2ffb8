/*
 * Feedback view contract that adds no members beyond what BaseView declares.
 */
package com.app.foodmandu.feature.feedback

import com.app.foodmandu.feature.shared.base.BaseView

interface FeedbackView : BaseView {
}
