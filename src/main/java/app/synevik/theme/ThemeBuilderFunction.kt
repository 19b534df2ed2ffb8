/*
 * Fills the option-side HC theme builders from a design-side HCTheme, one section per mode. Mode 0
 * takes the top-level builder and builds the six section themes, each with a new
 * ThemeBuilderFunction of mode 1 to 6 over the same theme and mapper, so every section is filled
 * by this class. Modes 1 to 5 cast the argument to their section builder, read the matching
 * section of theme and resolve color resource ids through the mapper's context; any other mode
 * fills the notifications avatar. Avatar themes go to ResponseHandlerLambda with modes 12 and 11.
 */
package app.synevik.theme

import android.content.Context
import com.synevik.library.core.options.design.HCTheme
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.HCChatAreaTheme
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCPreChatTheme
import com.synevik.library.core.options.theme.HCSystemAlertsTheme
import com.synevik.library.core.options.theme.HCToolbarAreaTheme
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.utils.extensions.ContextExt
import app.cart.handler.ResponseHandlerLambda

/**
 * theme supplies the values and mapper supplies the Context that resolves them; both are passed
 * unchanged to every nested instance created in mode 0, while mode picks which builder invoke
 * expects.
 */
class ThemeBuilderFunction(
    val theme: HCTheme,
    val mapper: LegacyThemeMapper,
    val mode: Int,
) : (Any) -> Unit {
    /**
     * p1 must be the builder that matches mode; each branch casts it first and throws
     * ClassCastException on any other type, so a mismatched mode fails before any value is
     * written.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                // Fully qualified because the imported HCTheme is the design-side class with the
                // same simple name; this is the option-side builder.
                val builder = p1 as com.synevik.library.core.options.theme.HCTheme.Builder
                val hCTheme = theme
                val themeMapper = mapper
                builder.apply {
                    // Modes 1 to 6 pair with the six section build calls in this order, each
                    // passed as the build lambda; changing a mode here without its branch would
                    // cast one section's builder to another section's type.
                    chatAreaTheme = HCChatAreaTheme.build(ThemeBuilderFunction(hCTheme, themeMapper, 1))
                    messageAreaTheme = HCMessageAreaTheme.build(ThemeBuilderFunction(hCTheme, themeMapper, 2))
                    toolbarAreaTheme = HCToolbarAreaTheme.build(ThemeBuilderFunction(hCTheme, themeMapper, 3))
                    systemAlertsTheme = HCSystemAlertsTheme.build(ThemeBuilderFunction(hCTheme, themeMapper, 4))
                    preChatTheme = HCPreChatTheme.build(ThemeBuilderFunction(hCTheme, themeMapper, 5))
                    notificationsTheme = HCNotificationsTheme.build(ThemeBuilderFunction(hCTheme, themeMapper, 6))
                }
                Unit
            }
            1 -> {
                val builder = p1 as HCChatAreaTheme.Builder
                val chatArea = theme.chatArea
                val themeMapper = mapper
                // context resolves each color resource id to a color int; Context.getColor throws
                // Resources.NotFoundException for an id that does not exist.
                val context: Context = themeMapper.context
                builder.apply {
                    // Avatar colors are filled by ResponseHandlerLambda in mode 12 from the chat
                    // area section and the same mapper.
                    setAvatarTheme(HCAvatarTheme.build { ResponseHandlerLambda(chatArea, themeMapper, 12).invoke(this) })
                    setIncomingBubbleTextColor(context.getColor(chatArea.incomingBubbleTextColor))
                    setOutcomingBubbleTextColor(context.getColor(chatArea.outcomingBubbleTextColor))
                    setIncomingBubbleLinkColor(context.getColor(chatArea.incomingBubbleLinkColor))
                    setOutcomingBubbleLinkColor(context.getColor(chatArea.outcomingBubbleLinkColor))
                    setAdditionalMessagesBackgroundColor(context.getColor(chatArea.additionalMessagesBackgroundColor))
                    setSystemMessageColor(context.getColor(chatArea.systemMessageColor))
                    setTimeTextColor(context.getColor(chatArea.timeTextColor))
                    setProgressViewsColor(context.getColor(chatArea.progressViewsColor))
                    setBackgroundColor(context.getColor(chatArea.backgroundColor))
                    setIncomingBubbleColor(context.getColor(chatArea.incomingBubbleColor))
                    setOutcomingBubbleColor(context.getColor(chatArea.outcomingBubbleColor))
                    setFabDownBackgroundColor(context.getColor(chatArea.fabDownBackgroundColor))

                    // Branding is optional: when null, setBrandingType is skipped and the builder
                    // keeps the value it already holds.
                    if (chatArea.branding != null) {
                        // Maps the design-side enum onto the option-side enum, LIGHT to LIGHT and
                        // DARK to DARK; any other constant reaches else and throws
                        // NoWhenBranchMatchedException.
                        setBrandingType(when(chatArea.branding) {
                            com.synevik.library.core.options.design.HCChatAreaTheme.Branding.LIGHT -> HCChatAreaTheme.Branding.LIGHT
                            com.synevik.library.core.options.design.HCChatAreaTheme.Branding.DARK -> HCChatAreaTheme.Branding.DARK
                            else -> throw NoWhenBranchMatchedException()
                        })
                    }

                    // File attachment colors come in incoming and outcoming pairs, matching the
                    // bubble colors above.
                    setIncomingFileTextColor(context.getColor(chatArea.incomingFileTextColor))
                    setOutcomingFileTextColor(context.getColor(chatArea.outcomingFileTextColor))
                    setIncomingFileBackgroundColor(context.getColor(chatArea.incomingFileBackgroundColor))
                    setOutcomingFileBackgroundColor(context.getColor(chatArea.outcomingFileBackgroundColor))
                    setIncomingFileIconColor(context.getColor(chatArea.incomingFileIconColor))
                    setOutcomingFileIconColor(context.getColor(chatArea.outcomingFileIconColor))
                    setAttachmentIconsColor(context.getColor(chatArea.attachmentIconsColor))
                    // The option-side code colors read the design side's markdown code fields, so
                    // source and target names differ here.
                    setIncomingCodeBackgroundColor(context.getColor(chatArea.incomingMarkdownCodeBackgroundColor))
                    setOutcomingCodeBackgroundColor(context.getColor(chatArea.outcomingMarkdownCodeBackgroundColor))
                    setIncomingCodeTextColor(context.getColor(chatArea.incomingMarkdownCodeTextColor))
                    setOutcomingCodeTextColor(context.getColor(chatArea.outcomingMarkdownCodeTextColor))
                    setIncomingBlockQuoteColor(context.getColor(chatArea.incomingBlockQuoteColor))
                    setOutcomingBlockQuoteColor(context.getColor(chatArea.outcomingBlockQuoteColor))
                    setAuthorNameColor(context.getColor(chatArea.authorNameColor))
                }
                Unit
            }
            2 -> {
                val builder: HCMessageAreaTheme.Builder = p1 as HCMessageAreaTheme.Builder
                val messageArea = theme.messageArea
                val themeMapper = mapper
                val context: Context = themeMapper.context
                builder.apply {
                    // buttonType is read without a null check: TEXT and ICON map to their
                    // option-side twins, and null or any other value reaches else and throws
                    // NoWhenBranchMatchedException.
                    setButtonType(when (messageArea.buttonType) {
                            com.synevik.library.core.options.design.HCMessageAreaTheme.ButtonType.TEXT -> HCMessageAreaTheme.ButtonType.TEXT
                            com.synevik.library.core.options.design.HCMessageAreaTheme.ButtonType.ICON -> HCMessageAreaTheme.ButtonType.ICON
                            else -> throw NoWhenBranchMatchedException()
                        })
                    // The attachments icon and send button selector are passed through as given,
                    // not resolved through the context.
                    setAttachmentsIcon(messageArea.attachmentsIcon)
                    setButtonSendBackgroundSelector(messageArea.buttonSendBackgroundSelector)
                    // Colors in this section resolve through ContextExt.getColorCompat rather than
                    // Context.getColor as in the chat area.
                    setBackgroundColor(ContextExt.getColorCompat(context, messageArea.backgroundColor))
                    // navigationBarColor is the only optional value here; when null,
                    // setNavigationBarColor is skipped and the builder keeps its own value.
                    if (messageArea.navigationBarColor != null) {
                        setNavigationBarColor(ContextExt.getColorCompat(
                            context,
                            messageArea.navigationBarColor
                        ))
                    }
                    setInputFieldTextColor(ContextExt.getColorCompat(context, messageArea.inputFieldTextColor))
                    setInputFieldTextHintColor(ContextExt.getColorCompat(context, messageArea.inputFieldTextHintColor))
                    // The design side's outlineColor feeds the input outline color.
                    setInputOutlineColor(ContextExt.getColorCompat(context, messageArea.outlineColor))
                    setMessageMenuBackgroundColor(ContextExt.getColorCompat(context, messageArea.messageMenuBackgroundColor))
                    setMessageMenuSummaryTextColor(ContextExt.getColorCompat(context, messageArea.messageMenuSummaryTextColor))
                    setMessageMenuIconColor(ContextExt.getColorCompat(context, messageArea.messageMenuIconColor))
                    setMessageMenuTextColor(ContextExt.getColorCompat(context, messageArea.messageMenuTextColor))
                }
                Unit
            }
            3 -> {
                val builder = p1 as HCToolbarAreaTheme.Builder
                val toolbarArea = theme.toolbarArea
                val themeMapper = mapper
                // This builder is filled through properties rather than setter calls.
                builder.apply {
                    // Each of the three toolbar colors is optional; a null source leaves that
                    // builder property untouched.
                    if (toolbarArea.backgroundColor != null) {
                        backgroundColor = ContextExt.getColorCompat(
                            themeMapper.context,
                            toolbarArea.backgroundColor
                        )
                    }
                    if (toolbarArea.statusBarColor != null) {
                        statusBarColor = ContextExt.getColorCompat(themeMapper.context, toolbarArea.statusBarColor)
                    }
                    if (toolbarArea.outlineColor != null) {
                        outlineColor = ContextExt.getColorCompat(themeMapper.context, toolbarArea.outlineColor)
                    }
                    // Drawable resource ids are copied directly, with no context lookup.
                    backButtonDrawableRes = toolbarArea.backButtonDrawableRes
                    closeButtonDrawableRes = toolbarArea.closeButtonDrawableRes
                }
                Unit
            }
            4 -> {
                val builder: HCSystemAlertsTheme.Builder = p1 as HCSystemAlertsTheme.Builder
                val systemAlerts = theme.systemAlerts
                val themeMapper = mapper
                val context: Context = themeMapper.context
                builder.apply {
                    toastsBackgroundColor = ContextExt.getColorCompat(context, systemAlerts.toastsBackgroundColor)
                    // The toast text color is the only optional value in this section.
                    if (systemAlerts.toastsTextColor != null) {
                        toastsTextColor = ContextExt.getColorCompat(context, systemAlerts.toastsTextColor)
                    }
                    // Welcome screen colors feed the welcome message properties, and the header,
                    // button, message and background colors feed the dialog properties, so names
                    // differ between the two sides.
                    welcomeMessageBackgroundColor = ContextExt.getColorCompat(context, systemAlerts.welcomeScreenBackgroundColor)
                    welcomeMessageTextColor = ContextExt.getColorCompat(context, systemAlerts.welcomeScreenTextColor)
                    warningDialogsHeaderColor = ContextExt.getColorCompat(context, systemAlerts.warningDialogsHeaderColor)
                    dialogsHeaderColor = ContextExt.getColorCompat(context, systemAlerts.headerColor)
                    dialogAcceptButtonTextColor = ContextExt.getColorCompat(context, systemAlerts.acceptButtonTextColor)
                    dialogCancelButtonTextColor = ContextExt.getColorCompat(context, systemAlerts.cancelButtonTextColor)
                    dialogMessageTextColor = ContextExt.getColorCompat(context, systemAlerts.messageTextColor)
                    dialogBackgroundColor = ContextExt.getColorCompat(context, systemAlerts.backgroundColor)
                }
                Unit
            }
            5 -> {
                val builder = p1 as HCPreChatTheme.Builder
                val preChatTheme = theme.preChatTheme
                val themeMapper = mapper
                val context: Context = themeMapper.context
                builder.apply {
                    // The continue button selector and input background drawable are copied
                    // directly; only colors go through getColorCompat.
                    buttonContinueBackgroundSelector = preChatTheme.buttonContinueBackgroundSelector
                    inputFieldTextColor = ContextExt.getColorCompat(context, preChatTheme.inputFieldTextColor)
                    inputFieldTextHintColor = ContextExt.getColorCompat(context, preChatTheme.inputFieldTextHintColor)
                    inputFieldBackgroundDrawableRes = preChatTheme.inputFieldBackgroundDrawableRes
                    // The background color is the only optional pre-chat value.
                    if (preChatTheme.backgroundColor != null) {
                        backgroundColor = ContextExt.getColorCompat(context, preChatTheme.backgroundColor)
                    }
                    messageBackgroundColor = ContextExt.getColorCompat(context, preChatTheme.messageBackgroundColor)
                    messageTextColor = ContextExt.getColorCompat(context, preChatTheme.messageTextColor)
                }
                Unit
            }
            else -> {
                // Every mode other than 0 to 5 lands here, so mode 6 from the top-level branch,
                // and any unknown mode, expects a notifications builder.
                val builder: HCNotificationsTheme.Builder = p1 as HCNotificationsTheme.Builder
                val notifications = theme.notifications
                val themeMapper = mapper
                builder.apply {
                    // Only the avatar is set for notifications, by ResponseHandlerLambda in mode
                    // 11 over the notifications section.
                    setAvatarTheme(HCAvatarTheme.build { ResponseHandlerLambda(notifications, themeMapper, 11).invoke(this) })
                }
                Unit
            }
        }
    }
}
