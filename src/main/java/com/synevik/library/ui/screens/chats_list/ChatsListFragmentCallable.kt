/*
 * Builds, on demand, one of three objects or actions for an HcChatsListFragment, chosen by a fixed
 * integer given at construction. Each call reads the fragment's current themeController, context
 * and viewModel, so these must be ready when it is invoked. Variant 0 uses requireContext, which
 * throws if the fragment is not attached. Callers get Any back and must cast it to the type they
 * expect.
 */
package com.synevik.library.ui.screens.chats_list

import androidx.core.graphics.ColorUtils
import com.synevik.library.ui.screens.chats_list.adapters.ChatsAdapter
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.theme_controller.ThemeController

// variant 0 builds the chats adapter, 1 the pages listener, anything else reloads the chats
internal class ChatsListFragmentCallable(
    private val fragment: HcChatsListFragment,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val theme = fragment.themeController.theme
                val mainColor = theme.mainColor
                val backgroundColor = theme.messageArea.backgroundColor
                // Takes the contrast of the message-area background as the main foreground colour
                // for both incoming and general message text.
                val mainBackgroundColor = backgroundColor.contrastColor()
                // An alpha of 90 out of 255, about 35% opacity, gives a translucent version of
                // that colour for message bubbles.
                val secondaryBackgroundColor = ColorUtils.setAlphaComponent(mainBackgroundColor, 90)
                return ChatsAdapter(
                    context = fragment.requireContext(),
                    themeModel = ChatsAdapter.ThemeModel(
                        senderMessageBackgroundColor = mainColor,
                        receiverMessageTextColor = mainBackgroundColor,
                        receiverMessageBackgroundColor = secondaryBackgroundColor,
                        messageTextColor = mainBackgroundColor,
                        messageBackgroundColor = secondaryBackgroundColor,
                        avatarPlaceholderBackgroundColor =
                        theme.chatArea.avatarTheme?.avatarPlaceholderBackgroundColor ?: mainColor,
                        loadingAvatarProgressBackgroundColor = fragment.themeController.colorDelegate["chatArea.progressViewsColor"],
                        unreadMessagesCounterTextColor = backgroundColor
                    ),
                    themeController = fragment.themeController,
                    listener = HcChatsListFragmentCreateChatsAdapterClosure(fragment)
                ).apply {
                    // Each adapter built here gets its own data observer bound to the fragment.
                    registerAdapterDataObserver(HcChatsListFragmentCreateChatsAdapterClosure2x1(fragment))
                }
            }
            1 -> {
                return HcChatsListFragmentPagesListenerClosure2x1(fragment)
            }
            else -> {
                fragment.viewModel.loadChats()
                // Loading returns nothing useful, so Unit is returned to satisfy the Any result
                // type.
                return Unit
            }
        }
    }
}
