/*
 * Turns each online flag into the chat toolbar's status: a null status when online, otherwise a
 * no-operators notice tinted with the theme's agent text color at 70% alpha.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.synevik.library.R
import com.synevik.library.utils.extensions.withAlpha
import kotlinx.coroutines.flow.FlowCollector

internal class HcChatStatusCollector(
  private val fragment: HcChatFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(isOnline: Boolean) {
    val status = if (isOnline) null else {
      SpannableStringBuilder().apply {
        val span = ForegroundColorSpan(
          withAlpha(
            0.7f,
            fragment.themeController.colorDelegate["toolbarArea.agentsTextColor"]
          )
        )
        // Recording the length before appending lets the span cover exactly the appended notice.
        val start = length
        append(fragment.getString(R.string.chat_toolbar_no_operators))
        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      }.let { SpannedString(it) }
    }
    // Runs on every emission, so the toolbar follows the latest flag.
    fragment.binding.toolbar.setStatus(status)
  }
}
