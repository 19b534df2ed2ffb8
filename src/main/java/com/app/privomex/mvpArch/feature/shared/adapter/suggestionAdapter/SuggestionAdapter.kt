/*
 * Shows a list of search suggestions, one row per entry, each with an icon and a title. Every row
 * comes from a single layout, and its view holder gets the same click listener. At bind time, an
 * entry whose subtitle is exactly "Vendor" gets a store icon, and any other entry gets a food
 * icon.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.suggestionAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.UniversalSearch.SuggestionModel
import com.app.foodmandu.mvpArch.feature.shared.listeners.SuggestionClickedListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.suggestionViewHolder.SuggestionViewHolder
import com.bumptech.glide.Glide

/**
 * Adapter showing search suggestions, with a store icon for vendors and a food icon otherwise.
 */
class SuggestionAdapter(
    val context: Context,
    private val suggestions: ArrayList<SuggestionModel?>,
    private val listener: SuggestionClickedListener
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionViewHolder {
        // The row is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches the row itself.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.suggestion_row_one_mart, parent, false
        )
        return SuggestionViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(
        holder: SuggestionViewHolder,
        position: Int
    ) {
        val suggestion = suggestions[position]
        val imageView = holder.iconView
        // A null entry returns before anything is set, so a recycled holder keeps the icon and
        // title it showed before.
        if (suggestion == null) return

        // This is an exact, case-sensitive match, so a subtitle of "vendor" or a null subtitle
        // falls through to the food icon.
        if(suggestion.subtitle == "Vendor"){
            Glide.with(imageView.context).load(R.drawable.ic_store)
                .into(imageView)
        }else{
            Glide.with(imageView.context).load(R.drawable.ic_food)
                .into(imageView)
        }



        holder.titleView.text = suggestion.title



    }
}
