/*
 * Styles a BottomMenuController from the current theme and the library's bundled fonts, then shows
 * it. The builder is filled field by field before it is passed to the controller, so every setting
 * has to be made before the constructor call.
 */
package com.synevik.library.utils.dialog

import android.content.Context
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.theme_controller.ThemeController

/** Shows [menu] as a bottom sheet in the message menu colours of [themeController]'s theme; nothing without a [context]. */
fun showBottomMenuDialog(
    context: Context?,
    menu: BottomMenuController.Menu,
    themeController: ThemeController,
    listener: BottomMenuController.Listener
) {
    val ctx = context ?: return
    val messageArea = themeController.theme.messageArea
    val builder = BottomMenuController.Builder(ctx)
    builder.menu = menu
    builder.summaryTextColor = messageArea.messageMenuSummaryTextColor
    builder.textColor = messageArea.messageMenuTextColor
    // With a custom main colour, the icons take the accent that themeController picks for the menu
    // background colour. Otherwise they use the theme's own menu icon colour.
    builder.iconColor = if (themeController.theme.usesCustomMainColor()) {
        themeController.accentColorFor(messageArea.messageMenuBackgroundColor)
    } else {
        messageArea.messageMenuIconColor
    }
    builder.backgroundColor = messageArea.messageMenuBackgroundColor
    builder.primaryTypeface = ctx.loadFont(com.synevik.library.R.font.hc_pre_chat_font_primary)
    builder.secondaryTypeface = ctx.loadFont(com.synevik.library.R.font.hc_pre_chat_font_primary)
    builder.tertiaryTypeface = ctx.loadFont(com.synevik.library.R.font.hc_pre_chat_font_tertiary)
    builder.listener = listener
    BottomMenuController(builder).show()
}
