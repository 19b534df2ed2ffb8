/*
 * Maps each chat-actions view state to a fragment action. Rating states go to the chat warden, the
 * pre-chat form state opens a form fragment, waiting-form states show or hide that form, and
 * bot-answer states pass bot parameters to the warden.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.R
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment
import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import com.synevik.library.utils.extensions.addFragment

import kotlinx.coroutines.flow.FlowCollector

internal class ChatActionsCollector(
    private val fragment: HcChatFragment
) : FlowCollector<ChatActionsViewState?> {

    override suspend fun emit(state: ChatActionsViewState?) {
        when (state) {
            is ChatActionsViewState.RatingRequestVisible -> {
                fragment.chatWarden.updateRating(
                    ratingType = state.rating,
                    isRatingVisible = true,
                    isRatingEnabled = state.required
                )
            }

            is ChatActionsViewState.RatingRequestGone -> {
                // Hiding the rating also disables it, and the rating type here is a fixed value
                // rather than one read from the state.
                fragment.chatWarden.updateRating(ratingType = 3, isRatingVisible = false, isRatingEnabled = false)
            }

            is ChatActionsViewState.PreChatFormRequest -> {
                // Chat actions are hidden first, then the form is added to the fragment's own
                // child container with a slide-in enter animation and a fade-out exit animation.
                fragment.hideChatActions()
                addFragment(
                    fragment.childFragmentManager,
                    R.id.fragment_container,
                    HcPreChatFragment(),
                    "HCPreChatFragment",
                    R.anim.slide_in,
                    R.anim.fade_out
                )
            }

            is ChatActionsViewState.WaitingFormRequestVisible -> fragment.setWaitingFormVisible(true)

            is ChatActionsViewState.WaitingFormRequestGone -> fragment.setWaitingFormVisible(false)

            is ChatActionsViewState.ChatBotAnswerRequestVisible -> {
                fragment.chatWarden.updateBotParameters(state.parameters, state.botIndex)
            }

            // Matched by equality rather than by type, and it has no effect. A null state or any
            // state not listed falls through to the empty else.
            ChatActionsViewState.ChatBotAnswerRequestGone -> {
            }

            is ChatActionsViewState.Error -> {
                // The error is shown with a null argument, so no detail from the state reaches it.
                fragment.showError(null)
            }

            else -> {}
        }
    }
}
