package app.callbacks8

import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackView

// The saved feedback questions of the feedback screen: kind 6 shows them, kind 7 they could not be read.
class ValueHandler(private val view: SendFeedbackView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 6) view.showRateFeedback(value as RateFeedBack?)
        else view.showErrorToast((value as Throwable).localizedMessage ?: "")
        return Unit
    }
}
