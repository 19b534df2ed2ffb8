/*
 * When run, kind 1 casts its target to the chat input view and its argument to a bot question's
 * parameters, then opens that view's answer menu; any other kind does nothing.
 */
package lambdas

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.views.chat_bot_views.AnswerSelectionView
import com.synevik.library.utils.views.input.HcInputView

// Work posted until a view is ready: 1 shows a bot question's answer variants in the input view.
class ActivityRunnable(private val target: Any?, private val argument: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val inputView = target as HcInputView
                val parameters = argument as MessageModel.BotParameters
                // A BOOLEAN field type picks the boolean menu; every other field type, a null one
                // included, picks option selection.
                val type = if (parameters.fieldType == MessageModel.BotParameters.FieldType.BOOLEAN) {
                    AnswerSelectionView.Type.BOOLEAN
                } else {
                    AnswerSelectionView.Type.OPTION_SELECTION
                }
                inputView.showAnswerMenu(type, parameters.answers.orEmpty())
            }
        }
    }
}
