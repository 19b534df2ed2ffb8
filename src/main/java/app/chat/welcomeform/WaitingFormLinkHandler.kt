/*
 * Handles a tapped link in the waiting-message form by either opening it at once or asking the
 * user first. The integer given at construction picks the path: 0 calls the fragment's openLink,
 * and any other value builds a bottom menu dialog whose choice goes, with the fragment and link,
 * to a closure.
 */
package app.chat.welcomeform

import com.synevik.library.ui.screens.chat.additional_views.welcome_form.HCWaitingMessageFormFragment
import com.synevik.library.ui.screens.chat.additional_views.welcome_form.HCWaitingMessageFormFragmentShowLinkMenuClosure
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.dialog.showBottomMenuDialog
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.Link
import org.koin.android.ext.android.get

class WaitingFormLinkHandler(val fragment: HCWaitingMessageFormFragment, val kind: Int) : (Link) -> Unit {
    override fun invoke(link: Link) {
        // Only 0 is special, so negative or unknown kinds all take the menu path.
        when (kind) {
            0 -> fragment.openLink(link)
            else -> {
                // shows a bottom menu offering to open or copy the link
                val builder = BottomMenuController.Menu.Builder()
                // The URL is the subtitle, so the user sees which link the actions apply to.
                builder.subtitle = link.url
                builder.withItems(
                    listOf(
                        BottomMenuDataItem.forAction(BottomMenuDataItem.Action.OPEN_LINK),
                        BottomMenuDataItem.forAction(BottomMenuDataItem.Action.COPY)
                    )
                )
                val menu = builder.build()
                showBottomMenuDialog(fragment.context, menu, fragment.get<ThemeController>(), HCWaitingMessageFormFragmentShowLinkMenuClosure(fragment, link))
            }
        }
    }
}
