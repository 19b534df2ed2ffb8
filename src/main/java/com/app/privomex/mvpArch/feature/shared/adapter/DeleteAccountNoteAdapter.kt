/*
 * Lists InfoList notes as single text rows and hides any row whose info is null or empty.
 * onCreateViewHolder inflates the binding and stores it on the holder, so onBindViewHolder reaches
 * the text view through holder.binding. A null list is treated as empty.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ItemDeleteAccountNoteBinding
import com.app.foodmandu.model.response.deleteAccount.InfoList
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.DeleteAccountNoteViewHolder

class DeleteAccountNoteAdapter(
    infoItems: ArrayList<InfoList>?
) : RecyclerView.Adapter<DeleteAccountNoteViewHolder>() {

    private val infoItems = infoItems

    override fun getItemCount(): Int {
        return this.infoItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: DeleteAccountNoteViewHolder, position: Int) {
        if (this.infoItems == null) return
        val item: InfoList? = this.infoItems[position]
        holder.binding.apply {
            // Blank entries collapse with GONE so they take no space; VISIBLE has to be set again
            // because a recycled holder may come from a hidden row.
            if (!item?.info.isNullOrEmpty()) {
                text.visibility = View.VISIBLE
                text.text = item?.info
            } else {
                text.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountNoteViewHolder {
        val binding = ItemDeleteAccountNoteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // binding is assigned right after construction, so it is in place before any bind reads
        // it.
        return DeleteAccountNoteViewHolder(binding.root).apply { this.binding = binding }
    }
}
