/*
 * Handles the chosen item of the menu for a long-pressed link in the waiting-message form; other
 * actions are ignored.
 */
package com.synevik.library.ui.screens.chat.additional_views.welcome_form

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.synevik.library.R
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.uri.Link
import android.widget.Toast

/** The menu of a long-pressed link in the welcome message: open it or copy it. */
class HCWaitingMessageFormFragmentShowLinkMenuClosure(
    val fragment: HCWaitingMessageFormFragment,
    val link: Link,
) : BottomMenuController.Listener() {
    /**
     * Only the action decides the outcome; index is not used.
     */
    override fun onItemSelected(index: Int, action: BottomMenuDataItem.Action) {
        when (action) {
            BottomMenuDataItem.Action.OPEN_LINK -> fragment.openLink(link)
            BottomMenuDataItem.Action.COPY -> {
                // A fragment with no context, such as one already detached, copies nothing.
                val context = fragment.context ?: return
                // If the clipboard service is missing or of another type, the copy is skipped and
                // no toast appears.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
                // Copies the link's url as plain text under the label "HCMessageText".
                clipboardManager.setPrimaryClip(ClipData.newPlainText("HCMessageText", link.url))
                Toast.makeText(context, R.string.hc_message_copied, Toast.LENGTH_LONG).show()
            }
            else -> Unit
        }
    }
}
