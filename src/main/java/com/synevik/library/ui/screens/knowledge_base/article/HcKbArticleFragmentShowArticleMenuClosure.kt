/*
 * Handles picks from the article's bottom menu, either sharing the article URL with its title as
 * the subject or copying the URL to the clipboard and confirming with a toast.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.synevik.library.R
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.shareText
import com.synevik.library.utils.extensions.showLongToast

class HcKbArticleFragmentShowArticleMenuClosure(val fragment: HcKbArticleFragment) : BottomMenuController.Listener() {
    override fun onItemSelected(index: Int, action: BottomMenuDataItem.Action) {
        // Without a loaded article or its URL, every action is skipped.
        val url = fragment.viewModel.article?.url ?: return
        when (action) {
            BottomMenuDataItem.Action.SHARE -> {
                // The context is null once the fragment is detached, so the share is dropped then.
                val context = fragment.context ?: return
                val title = fragment.viewModel.article?.title
                context.shareText(text = url, extraSubject = title)
            }
            BottomMenuDataItem.Action.COPY_ARTICLE_LINK -> {
                val context = fragment.context ?: return
                // If the clipboard service is missing or is not a ClipboardManager, nothing is
                // copied and no toast shows.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
                val clip = ClipData.newPlainText("HCMessageText", url)
                clipboardManager.setPrimaryClip(clip)
                fragment.context?.showLongToast(R.string.hc_message_copied)
            }
            else -> Unit //do nothing
        }
    }
}
