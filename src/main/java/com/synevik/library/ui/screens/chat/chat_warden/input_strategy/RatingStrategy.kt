/*
 * Rating mode: activation hides the keyboard and the under-keyboard panel and asks the warden to
 * show a 3- or 5-point rating panel, inverted when the rating says so. Cancelling typing also
 * hides that panel.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import androidx.core.view.isVisible
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer

internal class RatingStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    override fun cancelTyping() {
        warden.typingJob?.cancel()
        warden.typingJob = null
        warden.setAdditionalState(AdditionalChatContainer.State.HIDDEN)
    }

    override fun activate() {
        super.activate()
        val rating = state.rating
        // Without rating data only the base setup runs, and the keyboard stays as it was.
        if (rating == null) {
            logger.debug("ChatWarden", "Rating is null")
            return
        }
        val isInverted = rating.isInverted

        ContextExt.hideKeyboard(context, null)

        binding.underKeyboardContainer.isVisible = false

        // Only ratingType 3 gets the three-point panel; any other value, such as 4 or 10, gets the
        // five-point one.
        val nextState = if (rating.ratingType == 3) {
            if (isInverted) {
                AdditionalChatContainer.State.RATING_3_INVERTED
            } else {
                AdditionalChatContainer.State.RATING_3
            }
        } else {
            if (isInverted) {
                AdditionalChatContainer.State.RATING_5_INVERTED
            } else {
                AdditionalChatContainer.State.RATING_5
            }
        }

        warden.setAdditionalState(nextState)
    }

}
