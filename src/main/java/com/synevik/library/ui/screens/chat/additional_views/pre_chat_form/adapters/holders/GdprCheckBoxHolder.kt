/*
 * Shows one GDPR consent row from its layout binding. The checked state lives in the holder's
 * isChecked, not in the PreChatItem; bind draws the icon from it and hands the holder, listener
 * and item to a SwitchClickListener, which handles the click.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import app.click2.SwitchClickListener
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcPreChatCheckboxBinding
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

/** The GDPR consent row of the pre-chat form: a click toggles the box and tells the listener. */
internal class GdprCheckBoxHolder(
    @JvmField val binding: LayoutHcPreChatCheckboxBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read by bind to pick the checked or unchecked icon.
     */
    @JvmField
    var isChecked = false

    fun bind(item: PreChatItem, title: String?, listener: PreChatFormAdapter.Listener) {
        binding.labelText.text = title
        binding.checkIcon.setImageResource(if (isChecked) R.drawable.ic_hc_checked else R.drawable.ic_hc_not_checked)
        // A new listener replaces the old one on each bind, so it refers to the item just bound.
        binding.root.setOnClickListener(SwitchClickListener(this, 9, listener, item))
    }
}
