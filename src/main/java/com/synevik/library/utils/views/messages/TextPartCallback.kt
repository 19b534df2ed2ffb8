/*
 * Adapts an HcTextPartView to a one-argument callback, routing each call by callback_type.
 */
package com.synevik.library.utils.views.messages

import com.synevik.library.utils.uri.Link

internal class TextPartCallback(
    private val view: HcTextPartView,
    private val callback_type: Int,
) : Function1<Any?, Unit> {

    // 0: link click, 1: link long click, anything else: long-press flag update
    override fun invoke(action: Any?) {
        when (callback_type) {
            // action must be a Link here and a Boolean in the else branch, or the cast throws; a
            // null textListener drops the event.
            0 -> view.textListener?.onLinkClick(action as Link)
            1 -> view.textListener?.onLinkLongClick(action as Link)
            else -> view.wasLongPressRegisteredOnLink = action as Boolean
        }
    }
}
