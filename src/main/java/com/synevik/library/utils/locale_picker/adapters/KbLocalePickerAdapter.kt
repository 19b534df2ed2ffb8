/*
 * Shows knowledge-base languages as radio-button rows in a RecyclerView and reports which language
 * tag the user picks. Nothing here fills items, so the caller adds languages and notifies the
 * adapter. Each bind colors the row from themeController and picks the checked or unchecked icon
 * by comparing the row's position with selectedPosition. A tap stores that position, rebinds all
 * rows, then passes the item's langTag to listener.
 */
package com.synevik.library.utils.locale_picker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.databinding.ItemHcPickerChangeLocaleBinding
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.theme_controller.ThemeController

internal class KbLocalePickerAdapter(
    private val themeController: ThemeController,
    private val listener: Listener
) : RecyclerView.Adapter<KbLocalePickerAdapter.Holder>() {

    /**
     * Public and mutable with no notifying setter, so whoever changes it must call a notify method
     * afterwards.
     */
    val items = ArrayList<KbConfigData.Language>()
    /**
     * Index into items of the checked row; starting at 0 shows the first row checked before any
     * tap, and a value outside items checks no row.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with (holder) {
            bindItem(
                item = items[position],
                themeController = themeController,
                listener = listener
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemHcPickerChangeLocaleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    /**
     * Inner so that bindItem can read and write the adapter's selectedPosition and call its
     * notifyDataSetChanged.
     */
    inner class Holder(val binding: ItemHcPickerChangeLocaleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: KbConfigData.Language,
            themeController: ThemeController,
            listener: Listener
        ) = with (binding) {
            tvLocaleName.text = item.languageName
            tvLocaleName.setTextColor(themeController.colorDelegate.get("systemAlerts.messageTextColor"))
            ivSelected.setImageResource(
                if (bindingAdapterPosition == selectedPosition) R.drawable.ic_radio_selected
                else R.drawable.ic_radio_unselected
            )
            ivSelected.setColorFilter(themeController.colorDelegate.get("systemAlerts.radioButtonTint"))
            root.setOnClickListener {
                // Read at tap time rather than captured at bind time, so it is the row's position
                // when the tap happens.
                selectedPosition = bindingAdapterPosition
                // Rebinding every row is what clears the previously checked icon; without it only
                // the tapped row would change.
                notifyDataSetChanged()
                listener.onLocaleSelected(item.langTag)
            }
        }
    }

    interface Listener {
        fun onLocaleSelected(locale: String)
    }
}
