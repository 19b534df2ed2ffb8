package com.app.privomex.feature.feedback

import com.app.privomex.feature.shared.base.BaseView

interface FeedbackView : BaseView {
}
