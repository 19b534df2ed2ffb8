/*
 * The title row of the pre-chat form; its text is a fixed string resource and does not come from
 * the PreChatItem.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R

/** The title row of the pre-chat form. */
internal class TitleHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    fun bind() {
        textView.setText(R.string.hc_title_pre_chat_form)
    }
}
