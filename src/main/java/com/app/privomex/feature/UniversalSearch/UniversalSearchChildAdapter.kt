/*
 * RecyclerView adapter that inflates the child search item layout into a plain view holder.
 * onCreateViewHolder looks up the title and subtitle text views but does not store them on the
 * holder. onBindViewHolder and getItemCount each throw NullPointerException whenever they are
 * called.
 */
package com.app.foodmandu.feature.UniversalSearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class UniversalSearchChildAdapter : RecyclerView.Adapter<UniversalSearchChildAdapter.ChildAdapterUniversalSearchViewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildAdapterUniversalSearchViewholder {

        // Passing false for attachToRoot leaves attaching to RecyclerView, which rejects a view
        // that already has a parent.
        val parentView: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search_child_layout, parent, false)

        val homeViewHolder = ChildAdapterUniversalSearchViewholder(parentView)
        val suggestionTitleTxt =
            parentView.findViewById<View>(R.id.suggestion_title_txt) as TextView
        val suggestionSubTxt =
            parentView.findViewById<View>(R.id.suggestion_subtitle_txt) as TextView

        return homeViewHolder

    }



    override fun onBindViewHolder(holder: ChildAdapterUniversalSearchViewholder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    class ChildAdapterUniversalSearchViewholder(itemView: View): RecyclerView.ViewHolder(itemView)
}
