package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks10.MultiClickListener
import com.synevik.library.R
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

/** A picker row of the pre-chat form (the department); a click asks the listener to open the picker. */
internal class PickerHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    fun bind(item: PreChatItem, title: String?, isEmpty: Boolean, listener: PreChatFormAdapter.Listener) {
        textView.text = if (isEmpty) textView.context.getString(R.string.hc_department_picker_empty_option) else title
        textView.setOnClickListener(MultiClickListener(listener, item, 5))
    }
}
