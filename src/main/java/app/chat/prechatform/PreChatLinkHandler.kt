package app.chat.prechatform

import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.utils.uri.Link

// kind 0 forwards the link to listener.onLinkClicked, any other kind to listener.onLinkLongPressed
internal class PreChatLinkHandler(val listener: PreChatFormAdapter.Listener, val kind: Int) : (Link) -> Unit {
    /**
     * Implementing (Link) -> Unit lets an instance be passed wherever a plain link callback is
     * expected.
     */
    override fun invoke(link: Link) {
        when (kind) {
            0 -> listener.onLinkClicked(link)
            else -> listener.onLinkLongPressed(link)
        }
    }
}
