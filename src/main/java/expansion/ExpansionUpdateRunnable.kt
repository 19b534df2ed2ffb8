/*
 * Runs a step chosen by kind on a target. Only kind 2 acts: it treats target as the input view and
 * value as its InputState, then reconfigures the input for that state. Other kinds and states not
 * listed do nothing.
 */
package expansion

import android.text.InputType
import com.synevik.library.utils.views.input.HcInputView
import com.synevik.library.utils.views.input.HcInputView.InputState

// Runs once a layout has expanded: 2 fits the input view to its new state (input type, buttons).
class ExpansionUpdateRunnable(private val target: Any?, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                // A target or value of another type throws a ClassCastException.
                val view = target as HcInputView
                when (value as InputState) {
                    // The closed states disable typing; the new-chat button shows only for
                    // CLOSED_WITH_NEW_CHAT_BUTTON.
                    InputState.CLOSED, InputState.CLOSED_WITH_NEW_CHAT_BUTTON -> {
                        view.setInputEnabled(false)
                        view.setNewChatButtonVisible(value == InputState.CLOSED_WITH_NEW_CHAT_BUTTON)
                    }
                    InputState.INPUT_ONLY, InputState.INPUT_ONLY_URL, InputState.INPUT_WITH_ATTACHMENTS -> {
                        view.resetViews()
                        view.setInputEnabled(true)
                        view.setNewChatButtonVisible(false)
                        // The clear button shows only when attachments are allowed.
                        view.setClearButtonVisible(value == InputState.INPUT_WITH_ATTACHMENTS, false)
                        // URL input gets the URI keyboard; the other text states get multi-line
                        // text with capitalised sentences.
                        view.setInputType(
                            if (value == InputState.INPUT_ONLY_URL) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        )
                    }
                    // Whole numbers with a sign; the button visibility is left as it was.
                    InputState.INPUT_INT -> {
                        view.resetViews()
                        view.setInputEnabled(true)
                        view.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    }
                    // The decimal flag adds a point to the signed number keyboard, so -3.5 can be
                    // typed.
                    InputState.INPUT_FLOAT -> {
                        view.resetViews()
                        view.setInputEnabled(true)
                        view.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                    }
                    InputState.INPUT_DATE -> {
                        view.resetViews()
                        view.setInputEnabled(true)
                        view.setInputType(InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE)
                    }
                    else -> Unit
                }
            }
        }
    }
}
