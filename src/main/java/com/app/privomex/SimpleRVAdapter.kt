/*
 * Adapter for shortcut rows in a RecyclerView. onCreateViewHolder inflates row_shortcut, caches
 * its title and icon views in the holder, and registers the holder as the row's click listener.
 * The holder then reports the clicked adapter position to a ShortCutClickListener.
 */
package com.app.foodmandu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class SimpleRVAdapter : RecyclerView.Adapter<SimpleRVAdapter.SimpleViewHolder>() {

    /**
     * This must be assigned before any row is clicked, since onClick reads it.
     */
    private lateinit var shortCutClickListener: ShortCutClickListener

    override fun getItemCount(): Int {
        TODO()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_shortcut, parent, false)
        val viewHolder = SimpleViewHolder(itemView)
        itemView.setOnClickListener(viewHolder)

        viewHolder.shortTitle = itemView.findViewById<View>(R.id.shortcut_title) as TextView
        viewHolder.imgIcon = itemView.findViewById<View>(R.id.img_icon) as ImageView
        return viewHolder
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        TODO()
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var imgIcon: ImageView? = null
        var shortTitle: TextView? = null


        override fun onClick(view: View) {
            // adapterPosition is the holder's current position and can be RecyclerView.NO_POSITION
            // (-1) while the row is being removed or laid out.
            shortCutClickListener.onShortcutClick(adapterPosition)
        }
    }

    interface ShortCutClickListener {
        fun onShortcutClick(position: Int)
    }
}
