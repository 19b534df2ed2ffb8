package app.chat.welcomeform

import com.synevik.library.ui.screens.chat.additional_views.welcome_form.HCWaitingMessageFormFragment
import com.synevik.library.ui.screens.chat.additional_views.welcome_form.`HCWaitingMessageFormFragment$showLinkMenu$1`
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.dialog.a
import com.synevik.library.utils.uri.Link

class WaitingFormLinkHandler(val fragment: HCWaitingMessageFormFragment, val kind: Int) : (Link) -> Unit {
    override fun invoke(link: Link) {
        when (kind) {
            0 -> fragment.h4(link)
            else -> {
                // shows a bottom menu offering to open or copy the link
                val builder = BottomMenuController.Menu.Builder()
                builder.b = link.url
                builder.b(
                    listOf(
                        BottomMenuDataItem.Companion.b(BottomMenuDataItem.Action.OPEN_LINK),
                        BottomMenuDataItem.Companion.b(BottomMenuDataItem.Action.COPY)
                    )
                )
                val menu = builder.a()
                a(fragment.context, menu, fragment.c4(), `HCWaitingMessageFormFragment$showLinkMenu$1`(fragment, link))
            }
        }
    }
}
