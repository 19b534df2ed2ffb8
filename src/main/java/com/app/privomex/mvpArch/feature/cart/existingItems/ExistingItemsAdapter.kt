package com.app.foodmandu.mvpArch.feature.cart.existingItems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.Food

class ExistingItemsAdapter(
    val foods: List<Food>?
) : RecyclerView.Adapter<ExistingItemsViewHolder>() {

    override fun getItemCount(): Int {
        return if (foods.isNullOrEmpty()) 0 else foods.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExistingItemsViewHolder {
        // The parent is the RecyclerView (the container), but you should inflate only a single item
        // The LayoutInflater should inflate a view for a single item, not the whole RecyclerView.

        return ExistingItemsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_existing_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ExistingItemsViewHolder, position: Int) {

        val item = foods?.get(position)
        holder.nameText.text = item?.name
        holder.quantityText.text = item?.quantity?.toInt().toString()
    }
}
