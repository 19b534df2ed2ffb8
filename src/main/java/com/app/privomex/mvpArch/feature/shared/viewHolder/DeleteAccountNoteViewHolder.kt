/*
 * Holds a binding that is set after construction; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.databinding.ItemDeleteAccountNoteBinding

class DeleteAccountNoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: ItemDeleteAccountNoteBinding
}
