/*
 * Holds the legacy chat-area look as colour resource ids, marked @ColorRes, rather than resolved
 * colour values, so each id has to be resolved through Resources before painting. Every colour
 * defaults to an Android framework colour resource, while avatarTheme and branding default to
 * null. @Keep stops code shrinkers from removing or renaming the class.
 */
package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep

/**
 * The incoming and outcoming sides each have their own bubble, link, file, markdown code and block
 * quote colours. Changing one side's look needs the matching parameter for the other side.
 */
@Keep
@Deprecated("")
class HCChatAreaTheme(
    val avatarTheme: HCAvatarTheme? = null,
    @ColorRes val backgroundColor: Int = android.R.color.white,
    @ColorRes val additionalMessagesBackgroundColor: Int = android.R.color.white,
    @ColorRes val incomingBubbleColor: Int = android.R.color.darker_gray,
    @ColorRes val outcomingBubbleColor: Int = android.R.color.holo_blue_dark,
    @ColorRes val incomingBubbleTextColor: Int = android.R.color.black,
    @ColorRes val outcomingBubbleTextColor: Int = android.R.color.white,
    @ColorRes val incomingBubbleLinkColor: Int = android.R.color.holo_blue_dark,
    @ColorRes val outcomingBubbleLinkColor: Int = android.R.color.white,
    @ColorRes val systemMessageColor: Int = android.R.color.darker_gray,
    @ColorRes val timeTextColor: Int = android.R.color.darker_gray,
    @ColorRes val progressViewsColor: Int = android.R.color.darker_gray,
    @ColorRes val fabDownBackgroundColor: Int = android.R.color.holo_blue_dark,
    val branding: Branding? = null,
    @ColorRes val incomingFileTextColor: Int = android.R.color.black,
    @ColorRes val outcomingFileTextColor: Int = android.R.color.black,
    @ColorRes val incomingFileBackgroundColor: Int = android.R.color.darker_gray,
    @ColorRes val outcomingFileBackgroundColor: Int = android.R.color.darker_gray,
    @ColorRes val incomingFileIconColor: Int = android.R.color.darker_gray,
    @ColorRes val outcomingFileIconColor: Int = android.R.color.darker_gray,
    @ColorRes val attachmentIconsColor: Int = android.R.color.holo_blue_dark,
    @ColorRes val incomingMarkdownCodeBackgroundColor: Int = android.R.color.darker_gray,
    @ColorRes val outcomingMarkdownCodeBackgroundColor: Int = android.R.color.darker_gray,
    @ColorRes val incomingMarkdownCodeTextColor: Int = android.R.color.black,
    @ColorRes val outcomingMarkdownCodeTextColor: Int = android.R.color.black,
    @ColorRes val incomingBlockQuoteColor: Int = android.R.color.black,
    @ColorRes val outcomingBlockQuoteColor: Int = android.R.color.black,
    @ColorRes val authorNameColor: Int = android.R.color.darker_gray
) {
    // Kept so that the constant names survive shrinking. A null branding means neither value was
    // picked.
    @Keep
    enum class Branding { LIGHT, DARK }
}
