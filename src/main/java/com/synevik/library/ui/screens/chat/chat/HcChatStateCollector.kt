/*
 * Turns each chat view state into changes on the chat fragment, mostly through its chat warden,
 * toolbar and input view. Online and offline states pass the flag to the warden, and deletion or
 * unavailability closes the chat. Creation logs an analytics event, enables the toolbar buttons
 * and sets up the input according to whether a bot lock is held. A departments request swaps the
 * child fragments for a pre-chat form, and a new broadcast chat picks an input state and a
 * keyboard type from the current bot parameters.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.InputType
import androidx.core.os.bundleOf
import com.synevik.library.R
import com.synevik.library.core.SyneVik
import com.synevik.library.ui.models.messages.MessageModel.BotParameters.FieldType
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.utils.extensions.addFragment
import com.synevik.library.utils.extensions.trackEvent
import com.synevik.library.utils.views.input.HcInputView
import kotlinx.coroutines.flow.FlowCollector

internal class HcChatStateCollector(
  private val fragment: HcChatFragment
) : FlowCollector<ChatViewState> {
  override suspend fun emit(state: ChatViewState) {
    when (state) {
      is ChatViewState.TeamOnline -> {
        fragment.chatWarden.onOnlineChanged(true)
      }

      is ChatViewState.TeamOffline -> {
        fragment.chatWarden.onOnlineChanged(false)
      }

      is ChatViewState.ChatDeleted,
      is ChatViewState.ChatUnavailable -> {
        fragment.onChatClosed()
      }

      is ChatViewState.ChatCreated -> {
        fragment.context.trackEvent(
          SyneVik.Event.CHAT_CREATED,
          "chat_id" to state.chatId.toString()
        )
        // This binding is the fragment's own; inside the warden's apply block below, this.binding
        // refers to the warden's binding.
        val binding = fragment.binding
        binding.toolbar.apply {
          setHomeButtonVisible(true)
          setMoreButtonEnabled(true)
        }
        fragment.chatWarden.apply {
          this.binding.inputView.apply {
            val lock = getChatLock()
            // Under a bot lock the input follows the bot's parameters; with no parameters the
            // input is reset rather than opened for free text.
            if (lock is HcChatLock.Bot) {
              // Both values are snapshots of the current state, read once when the chat is
              // created, so later changes are not picked up here.
              val botParameters = stateFlow.value.botParameters
              val botAgent = stateFlow.value.botAgent

              if (botParameters != null) {
                updateBotParameters(botParameters, botAgent)
              } else {
                logger.debug("ChatWarden", "hide input")

                reset()
              }
            } else {
              // Copying to a local allows the smart cast to non-null, and send is enabled only
              // when leftover text is not blank.
              val text = text
              if (text != null && text.isNotBlank()) {
                setSendEnabled(true)
              }

              if (viewModel.chatsConfig.value.isAttachmentsEnabled) {
                setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
              } else {
                setInputState(HcInputView.InputState.INPUT_ONLY)
              }
            }
          }
        }
      }

      is ChatViewState.DepartmentsFormRequest -> {
        // Existing child fragments are removed first, so the form does not stack on top of an
        // earlier one.
        fragment.removeChildFragments()

        fragment.childFragmentManager
          .addFragment(
            container = R.id.hc_fragmentHolder,
            fragment = HcPreChatFragment().apply {
              // The departments flag tells the pre-chat form to show department selection.
              arguments = bundleOf("departments" to true)
            },
            tag = "HCPreChatFragment",
            enterAnim = R.anim.slide_in_right,
            exitAnim = R.anim.slide_out_right,
          )
      }

      ChatViewState.NewChat -> {
        fragment.chatWarden.apply {
          // The online state is taken from the current config rather than waiting for a TeamOnline
          // or TeamOffline emission.
          onOnlineChanged(fragment.viewModel.chatsConfig.value.isOrganizationOnline)
          setInputState(HcInputView.InputState.INPUT_ONLY)
        }
      }

      ChatViewState.NewBroadcastChat -> {
        fragment.chatWarden.apply {
          // The input state is changed only when no lock is held; the keyboard type below is set
          // in every case.
          if (getChatLock() == null) {
            if (stateFlow.value.isAttachmentsEnabled) {
              setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
            } else {
              setInputState(HcInputView.InputState.INPUT_ONLY)
            }
          }

          val botParameters = stateFlow.value.botParameters
          binding.inputView.setInputType(
            when (botParameters?.fieldType) {
              FieldType.INT -> InputType.TYPE_CLASS_NUMBER
              FieldType.FLOAT -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
              // For BOOLEAN the field key decides, so a key of customer.email gives an email
              // keyboard and customer.phone gives a phone keyboard.
              FieldType.BOOLEAN -> {
                when (botParameters?.fieldKey) {
                  "customer.email" -> InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                  "customer.phone" -> InputType.TYPE_CLASS_PHONE
                  else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
              }
              FieldType.EMAIL -> InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
              else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
          )
        }
      }

      is ChatViewState.Error -> {
        fragment.showError(state.throwable)
      }

      // Loading needs no UI change here.
      ChatViewState.Loading -> {}
    }
  }
}
