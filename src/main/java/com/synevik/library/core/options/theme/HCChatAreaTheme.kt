/*
 * Holds the colours and options used to draw the chat area, built once through a Builder whose
 * defaults come from HcColorDelegate. A caller either chains Builder setters or passes a block to
 * the companion build, and the private constructor copies every Builder value into read-only
 * properties. After that, only the two custom-main-colour fields from HcThemeItem can change, and
 * getRoundedBackground reads them on each call to pick the outline colour of a rounded drawable.
 */
package com.synevik.library.core.options.theme

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.synevik.library.utils.extensions.toStrokeColor
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.theme_controller.HcColorDelegate
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * The constructor is private, so an instance comes only from Builder.build or the companion build;
 * the Builder values are read once here, and later setter calls on the same Builder do not reach a
 * theme that is already built.
 */
class HCChatAreaTheme private constructor(builder: Builder): HcThemeItem {
    val backgroundColor: Int = builder.backgroundColor
    val additionalMessagesBackgroundColor: Int = builder.additionalMessagesBackgroundColor
    val incomingBubbleColor: Int = builder.incomingBubbleColor
    val outcomingBubbleColor: Int = builder.outcomingBubbleColor
    val incomingBubbleTextColor: Int = builder.incomingBubbleTextColor
    val outcomingBubbleTextColor: Int = builder.outcomingBubbleTextColor
    val incomingBubbleLinkColor: Int = builder.incomingBubbleLinkColor
    val outcomingBubbleLinkColor: Int = builder.outcomingBubbleLinkColor
    val systemMessageColor: Int = builder.systemMessageColor
    val timeTextColor: Int = builder.timeTextColor
    val progressViewsColor: Int = builder.progressViewsColor
    /**
     * These three are nullable here, while the Builder fields that feed them are non-null Int, so
     * a theme built through the Builder always holds a value.
     */
    val fabDownBackgroundColor: Int? = builder.fabDownBackgroundColor
    val fabDownBatchBackgroundColor: Int? = builder.fabDownBatchBackgroundColor
    val fabDownBatchTextColor: Int? = builder.fabDownBatchTextColor
    val incomingFileTextColor: Int = builder.incomingFileTextColor
    val outcomingFileTextColor: Int = builder.outcomingFileTextColor
    val incomingFileBackgroundColor: Int = builder.incomingFileBackgroundColor
    val outcomingFileBackgroundColor: Int = builder.outcomingFileBackgroundColor
    val incomingFileIconColor: Int = builder.incomingFileIconColor
    val outcomingFileIconColor: Int = builder.outcomingFileIconColor
    val incomingMarkdownCodeBackgroundColor: Int = builder.incomingMarkdownCodeBackgroundColor
    val outcomingMarkdownCodeBackgroundColor: Int = builder.outcomingMarkdownCodeBackgroundColor
    val incomingMarkdownCodeTextColor: Int = builder.incomingMarkdownCodeTextColor
    val outcomingMarkdownCodeTextColor: Int = builder.outcomingMarkdownCodeTextColor
    val incomingBlockQuoteColor: Int = builder.incomingBlockQuoteColor
    val outcomingBlockQuoteColor: Int = builder.outcomingBlockQuoteColor
    val attachmentIconsColor: Int = builder.attachmentIconsColor
    val authorNameColor: Int = builder.authorNameColor
    /**
     * Stays null unless setBrandingType is called, because the Builder starts with no branding.
     */
    val branding: Branding? = builder.branding
    /**
     * Holds the same HCAvatarTheme reference the Builder held; it is non-null unless
     * setAvatarTheme(null) was called.
     */
    val avatarTheme: HCAvatarTheme? = builder.avatarTheme

    /**
     * Both fields are mutable and are read on every getRoundedBackground call, so changing them
     * after build changes the outline colour of drawables built later.
     */
    override var usesCustomMainColor: Boolean = false
    override var customMainColor: Int? = null

    /**
     * Builds a new drawable on each call; it sets only stroke width, stroke colour, corner radius
     * and shape, so no fill colour is set here.
     */
    fun getRoundedBackground(context: Context, isIncoming: Boolean): Drawable {
        // The outline colour is picked from four cases: custom colour on and incoming, custom
        // colour on and outgoing, custom colour off and incoming, custom colour off and outgoing;
        // both outgoing cases give incomingBubbleTextColor.
        val textColor = if (usesCustomMainColor) {
            if (isIncoming) {
                // When the flag is on but customMainColor is null, outcomingBubbleColor is passed
                // to toStrokeColor instead.
                toStrokeColor(customMainColor ?: outcomingBubbleColor)
            } else {
                incomingBubbleTextColor
            }
        } else {
            if (isIncoming) {
                outcomingBubbleTextColor
            } else {
                incomingBubbleTextColor
            }
        }
        // 5 dp is turned into pixels for the current screen density, so the corner radius changes
        // with the device.
        val cornerRadius = ContextExt.dpToPx(context, 5)
        val builder = DrawableBuilder()
        builder.properties.shape = 0
        // The pixel value is cut to an Int, so a 1.5 dp stroke at density 3 gives 4.5 px and ends
        // up as 4 px.
        builder.properties.strokeWidth = ContextExt.floatDpToPx(context, 1.5f).toInt()
        builder.cornerRadius(cornerRadius)
        val properties = builder.properties
        properties.strokeColor = textColor
        properties.strokeColor = textColor
        return builder.build()
    }

    /**
     * Keep stops code shrinking from removing the Builder and its setters.
     */
    @Keep
    class Builder {
        /**
         * Every default is read from HcColorDelegate when the Builder is created, so two Builders
         * made at different times can start from different colours.
         */
        var backgroundColor: Int = HcColorDelegate.backgroundColor
            private set

        var additionalMessagesBackgroundColor: Int = HcColorDelegate.backgroundColor
            private set

        var incomingBubbleColor: Int = HcColorDelegate.incomingBubbleColor
            private set

        var outcomingBubbleColor: Int = HcColorDelegate.outcomingBubbleColor
            private set

        var incomingBubbleTextColor: Int = HcColorDelegate.primaryTextColor
            private set

        var outcomingBubbleTextColor: Int = HcColorDelegate.outcomingBubbleTextColor
            private set

        var incomingBubbleLinkColor: Int = HcColorDelegate.accentColor
            private set

        var outcomingBubbleLinkColor: Int = HcColorDelegate.secondaryColor
            private set

        var systemMessageColor: Int = HcColorDelegate.systemMessageColor
            private set

        var timeTextColor: Int = HcColorDelegate.secondaryColor
            private set

        var incomingFileBackgroundColor: Int = HcColorDelegate.secondaryColor
            private set

        var outcomingFileBackgroundColor: Int = HcColorDelegate.secondaryColor
            private set

        var incomingFileIconColor: Int = HcColorDelegate.secondaryColor
            private set

        var outcomingFileIconColor: Int = HcColorDelegate.secondaryColor
            private set

        var incomingFileTextColor: Int = HcColorDelegate.primaryTextColor
            private set

        var attachmentIconsColor: Int = HcColorDelegate.accentColor
            private set

        var outcomingFileTextColor: Int = HcColorDelegate.primaryTextColor
            private set

        var incomingMarkdownCodeBackgroundColor: Int = HcColorDelegate.systemMessageColor
            private set

        var outcomingMarkdownCodeBackgroundColor: Int = HcColorDelegate.systemMessageColor
            private set

        var incomingMarkdownCodeTextColor: Int = HcColorDelegate.primaryTextColor
            private set

        var outcomingMarkdownCodeTextColor: Int = HcColorDelegate.primaryTextColor
            private set

        var incomingBlockQuoteColor: Int = HcColorDelegate.primaryTextColor
            private set

        var outcomingBlockQuoteColor: Int = HcColorDelegate.primaryTextColor
            private set

        var progressViewsColor: Int = HcColorDelegate.secondaryColor
            private set

        /**
         * The three fab defaults are set here even though the matching theme properties are
         * nullable.
         */
        var fabDownBackgroundColor: Int = HcColorDelegate.accentColor
            private set

        var fabDownBatchBackgroundColor: Int = HcColorDelegate.accentColor
            private set

        var fabDownBatchTextColor: Int = HcColorDelegate.backgroundColor
            private set

        var authorNameColor: Int = HcColorDelegate.authorNameColor
            private set

        /**
         * Has no default, so a theme shows no branding until setBrandingType is called.
         */
        var branding: Branding? = null
            private set

        var avatarTheme: HCAvatarTheme? = null
            private set

        /**
         * Runs after the field initialisers above, so the null start value of avatarTheme is
         * always replaced with a default HCAvatarTheme built from an empty block.
         */
        init {
            avatarTheme = HCAvatarTheme.build { }
        }

        /**
         * Each setter stores the value and returns the same Builder through apply, so calls can be
         * chained; no setter checks the colour value it gets.
         */
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setIncomingFileTextColor(@ColorInt color: Int) = apply { incomingFileTextColor = color }
        fun setOutcomingFileTextColor(@ColorInt color: Int) = apply { outcomingFileTextColor = color }
        fun setIncomingFileBackgroundColor(@ColorInt color: Int) = apply { incomingFileBackgroundColor = color }
        fun setOutcomingFileBackgroundColor(@ColorInt color: Int) = apply { outcomingFileBackgroundColor = color }
        fun setIncomingFileIconColor(@ColorInt color: Int) = apply { incomingFileIconColor = color }
        fun setOutcomingFileIconColor(@ColorInt color: Int) = apply { outcomingFileIconColor = color }
        fun setIncomingBubbleColor(@ColorInt color: Int) = apply { incomingBubbleColor = color }
        fun setIncomingBubbleTextColor(@ColorInt color: Int) = apply { incomingBubbleTextColor = color }
        fun setIncomingBubbleLinkColor(@ColorInt color: Int) = apply { incomingBubbleLinkColor = color }
        fun setOutcomingBubbleColor(@ColorInt color: Int) = apply { outcomingBubbleColor = color }
        fun setOutcomingBubbleTextColor(@ColorInt color: Int) = apply { outcomingBubbleTextColor = color }
        fun setOutcomingBubbleLinkColor(@ColorInt color: Int) = apply { outcomingBubbleLinkColor = color }
        fun setSystemMessageColor(@ColorInt color: Int) = apply { systemMessageColor = color }
        fun setTimeTextColor(@ColorInt color: Int) = apply { timeTextColor = color }
        fun setProgressViewsColor(@ColorInt color: Int) = apply { progressViewsColor = color }
        fun setFabDownBackgroundColor(@ColorInt color: Int) = apply { fabDownBackgroundColor = color }
        fun setFabBatchBackgroundColor(@ColorInt color: Int) = apply { fabDownBatchBackgroundColor = color }
        fun setFabBatchTextColor(@ColorInt color: Int) = apply { fabDownBatchTextColor = color }
        fun setIncomingCodeBackgroundColor(@ColorInt color: Int) = apply { incomingMarkdownCodeBackgroundColor = color }
        fun setOutcomingCodeBackgroundColor(@ColorInt color: Int) = apply { outcomingMarkdownCodeBackgroundColor = color }
        fun setIncomingCodeTextColor(@ColorInt color: Int) = apply { incomingMarkdownCodeTextColor = color }
        fun setOutcomingCodeTextColor(@ColorInt color: Int) = apply { outcomingMarkdownCodeTextColor = color }
        fun setIncomingBlockQuoteColor(@ColorInt color: Int) = apply { incomingBlockQuoteColor = color }
        fun setOutcomingBlockQuoteColor(@ColorInt color: Int) = apply { outcomingBlockQuoteColor = color }
        fun setAttachmentIconsColor(@ColorInt color: Int) = apply { attachmentIconsColor = color }
        fun setAuthorNameColor(@ColorInt color: Int) = apply { authorNameColor = color }
        fun setAdditionalMessagesBackgroundColor(@ColorInt color: Int) = apply { additionalMessagesBackgroundColor = color }
        /**
         * Takes a non-null Branding, so branding cannot be set back to null through this setter.
         */
        fun setBrandingType(branding: Branding) = apply { this.branding = branding }
        /**
         * Unlike setBrandingType, this accepts null, which removes the default avatar theme set in
         * init.
         */
        fun setAvatarTheme(avatarTheme: HCAvatarTheme?) = apply { this.avatarTheme = avatarTheme }

        /**
         * Forwards to setIncomingFileBackgroundColor, so the icon background and the file
         * background are the same stored value.
         */
        @Deprecated("")
        fun setIncomingFileIconBackgroundColor(@ColorInt color: Int) = setIncomingFileBackgroundColor(color)

        /**
         * Forwards to setOutcomingFileBackgroundColor and shares its stored value.
         */
        @Deprecated("")
        fun setOutcomingFileIconBackgroundColor(@ColorInt color: Int) = setOutcomingFileBackgroundColor(color)

        /**
         * Each call builds a new theme from the Builder's current values, so one Builder can make
         * several themes.
         */
        fun build() = HCChatAreaTheme(this)
    }

    /**
     * Keep stops code shrinking from removing the enum constants.
     */
    @Keep
    enum class Branding { LIGHT, DARK }

    companion object {
        /**
         * Makes a fresh Builder, runs the caller's block on it as receiver, then builds, so
         * calling build with an empty block gives a theme with every HcColorDelegate default and
         * the default avatar theme.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
