/*
 * Supplies one section of a sectioned RecyclerView: a header showing title and one row per string
 * in items. Both title and items are lateinit, so they must be set before the library counts or
 * binds, or an UninitializedPropertyAccessException is thrown. Each row shows the text before the
 * first '|', with its first letter uppercased. A tap passes that shown text and the row position
 * to the host activity's suggestion fragment.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.section

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.section.HeaderViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.section.ItemViewHolder
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.suggestion.SuggestionFragment
import com.app.foodmandu.util.extensions.onClick
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.Locale

class NewsSection(parameters: SectionParameters?) : Section(parameters) {
    lateinit var title: String
    lateinit var items: ArrayList<String>
    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as HeaderViewHolder
        val label: TextView? = itemHolder.titleView
        if (label != null) {
            label.setText(title)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        // For "pizza|x" the split gives ["pizza", "x"], and only "pizza" is used.
        val itemTitle = items[position].split("|").toTypedArray()

        val textViewName = itemHolder.nameView
        if (textViewName != null) {
            // This turns "pizza" into "Pizza". An item whose first part is empty, such as "|x",
            // throws here.
            textViewName.text =
                itemTitle[0].substring(0, 1).uppercase(Locale.getDefault()) + itemTitle[0].substring(
                    1
                )
        }

        itemHolder.itemView.onClick(
            object : OnClickListener {
                override fun onClicked() {
                    // The cast and !! throw unless the row sits in a HostActivity whose
                    // suggestionFragment is set.
                    val suggestionFragment= (itemHolder.itemView.context as HostActivity).suggestionFragment!!
                    // The query is read back from the view, so it is the capitalized text and not
                    // the raw item. The position is the one captured at bind time, and the third
                    // argument is true only when searchMode is 0.
                    suggestionFragment.openUniversalSearch(itemHolder.nameView?.text.toString(),position,HostActivity.searchMode == 0,false)
                }
            }
        )

    }

}
