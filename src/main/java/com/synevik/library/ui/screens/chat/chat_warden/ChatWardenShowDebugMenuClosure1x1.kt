/*
 * Turns a debug menu selection into a debug message printed by the view model, using the bundle's
 * "type" string.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import android.os.Bundle
import com.synevik.library.utils.views.debug.DebugView

internal class ChatWardenShowDebugMenuClosure1x1(
    val warden: ChatWarden
) : DebugView.Listener {

    override fun onItemSelected(item: Bundle) {
        // A bundle without a "type" string returns early and prints nothing.
        warden.viewModel.printDebugMessage(
            message = item.getString("type") ?: return
        )
    }

}
