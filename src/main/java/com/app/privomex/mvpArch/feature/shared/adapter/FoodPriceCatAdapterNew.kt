/*
 * Adapter that builds one of two row kinds for a RecyclerView, chosen by view type. Type 0
 * inflates a food catalog row wrapped in FoodPriceCatViewHolder, and any other type inflates a
 * see-more row wrapped in FoodPriceCatSeeMoreVH. Each holder is set as its root view's click
 * listener.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.PriceTagImageView
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.foodPriceCatViewHolder.FoodPriceCatSeeMoreVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.foodPriceCatViewHolder.FoodPriceCatViewHolder

class FoodPriceCatAdapterNew : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The only view type named here; onCreateViewHolder treats every other value as the
         * see-more row.
         */
        private const val VIEW_TYPE_ITEM = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                // attachToRoot is false because RecyclerView attaches the row itself. Passing
                // parent still lets the layout's root params be resolved against it.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_food_catalog, parent, false)
                val viewHolder = FoodPriceCatViewHolder(view)
                // Registering the holder on the root view means a tap anywhere on the row reaches
                // the holder, so the holder type must implement View.OnClickListener.
                view.setOnClickListener(viewHolder)
                val catImage: PriceTagImageView = view.findViewById(R.id.itemVegNonImage)!!
                val itemPrice: TextView = view.findViewById(R.id.itemFoodCatItemPrice)!!
                val itemName: TextView = view.findViewById(R.id.itemFoodCatItemName)!!
                viewHolder
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_see_more, parent, false)
                val viewHolder = FoodPriceCatSeeMoreVH(view)
                view.setOnClickListener(viewHolder)
                val btnSeeMore: ImageView = view.findViewById(R.id.ivSeeMore)!!
                val tvSeeMoreOfflineCat: TextView = view.findViewById(R.id.nunItems)!!
                val tvSeeMore: ImageView = view.findViewById(R.id.ivMore2)!!
                viewHolder
            }
        }
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }
}
