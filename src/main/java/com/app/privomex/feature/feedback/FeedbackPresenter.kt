package com.app.privomex.feature.feedback

import com.app.privomex.feature.shared.base.BasePresenter

class FeedbackPresenter<T> : BasePresenter<FeedbackView>()
