/*
 * Performs one chat-screen UI step on an HcChatFragment when run() is called, chosen by the action
 * code passed at construction. The keyboard and file-picker steps act only while the fragment is
 * visible. The loading steps switch the adapter's loading state and, when hiding it, scroll the
 * message list to its end.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import com.synevik.library.utils.extensions.scrollToBottom
import com.synevik.library.ui.screens.file_picker.MediaPickerBottomSheet

class ChatActionRunnable(
    val fragment: HcChatFragment,
    val action: Int
) : Runnable {

    /**
     * Action codes matched in run(); any other value falls to the else branch.
     */
    companion object {
        const val USER_STARTED_TYPING = 0
        const val SHOW_FILE_PICKER = 1
        const val SHOW_LOADING = 2
        const val AUTO_HIDE_LOADING = 3
    }

    override fun run() {
        when (action) {
            USER_STARTED_TYPING -> {
                if (fragment.isVisible) {
                    fragment.binding!!.inputView.showKeyboard()
                }
            }
            SHOW_FILE_PICKER -> {
                if (fragment.isVisible) {
                    MediaPickerBottomSheet().run {
                        show(
                            fragment.childFragmentManager,
                            MediaPickerBottomSheet::class.simpleName
                        )
                    }
                }
            }
            SHOW_LOADING -> {
                fragment.messagesAdapter.setLoading(true)
            }
            // Only this branch also makes the message list visible; the else branch otherwise does
            // the same work.
            AUTO_HIDE_LOADING -> {
                fragment.messagesAdapter.setLoading(false)
                fragment.binding!!.messagesList.scrollToBottom()
                fragment.binding!!.messagesList.visibility = View.VISIBLE
            }
            else -> {
                fragment.messagesAdapter.setLoading(false)
                fragment.binding!!.messagesList.scrollToBottom()
            }
        }
    }
}
