/*
 * Passes the rating chosen in the additional chat container to the view model, then hides the
 * rating through the warden.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer

internal class ChatWardenCreateAdditionalChatContainerListenerClosure(
    private val warden: ChatWarden
) : AdditionalChatContainer.Listener {

    override fun onRatingSelected(rating: Int) {
        warden.viewModel.rateChat(rating)
        // Hiding clears the stored rating, so the type 3 given here is never kept.
        warden.updateRating(
            ratingType = 3,
            isRatingVisible = false,
            isRatingEnabled = false
        )
    }

}
