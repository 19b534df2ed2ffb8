/*
 * Feedback presenter bound to FeedbackView, inheriting everything from BasePresenter with nothing
 * added.
 */
package com.app.foodmandu.feature.feedback

import com.app.foodmandu.feature.shared.base.BasePresenter

class FeedbackPresenter<T> : BasePresenter<FeedbackView>()
