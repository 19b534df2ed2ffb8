/*
 * Shows rows from item_recycle11 through view binding, each with a title, two subtitles, a logo
 * and, when the item has a referenceItemList, a horizontal nested list driven by
 * LargeVerticalAndSliderImagesAdapter. Before the nested adapter is created, each nested item is
 * stamped with the row's layoutItemId. A tap on a slider cell therefore reports the same id as a
 * tap on the row, and both go to the one listener given to this adapter. The divider is hidden
 * only under the last row.
 */
package com.app.foodmandu.feature.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemRecycle11Binding
import com.app.foodmandu.model.ReferenceItem
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class LargeVerticalAndSliderAdapter(val context: Context, val items: List<ReferenceItem?>, val listener: OnLayoutJElementClickListener) :
    RecyclerView.Adapter<LargeVerticalAndSliderAdapter.LargeVerticalViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LargeVerticalViewHolder, position: Int) {
        // Null entries skip the slider block; the safe calls below then set null text on the
        // views.
        if (items[position] != null) {
            if (items[position]?.referenceItemList != null && !items[position]?.referenceItemList.isNullOrEmpty()) {
                // ArrayList(...) makes a shallow copy, which the nested adapter's ArrayList
                // parameter needs; the elements are the same ReferenceItem objects, so the next
                // loop changes the items inside referenceItemList itself.
                val sliderItems = ArrayList(items[position]?.referenceItemList ?: emptyList())
                holder.sliderRecycler?.visibility = View.VISIBLE
                sliderItems.forEach {
                    // Example: a row whose layoutItemId is 7 gives every slider item the id 7; a
                    // null parent id gives ZERO_VALUE (0) instead.
                    it.layoutItemId = items[holder.absoluteAdapterPosition]?.layoutItemId ?: ZERO_VALUE
                }
                // A new horizontal, non-reversed layout manager and a new adapter are attached on
                // every bind.
                holder.sliderRecycler?.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                holder.sliderRecycler?.adapter = LargeVerticalAndSliderImagesAdapter(sliderItems, listener)
            } else {
                // GONE removes the slider from layout for items without a list, so a recycled
                // holder does not show the previous row's slider.
                holder.sliderRecycler?.visibility = View.GONE
            }
        }

        holder.titleView?.text = items[position]?.title
        holder.subtitle1View?.text = items[position]?.subtitle1
        holder.subtitle2View?.text = items[position]?.subtitle2
        if (items[position]?.logo != null && !items[position]?.logo.isNullOrEmpty()) {
            holder.logoView?.let { Glide.with(context).load(items[position]?.logo).into(it) }
        } else {
            holder.logoView?.let { Glide.with(context).load(R.drawable.ic_placeholder_60).into(it) }
        }

        // With 5 items, only position 4 hides the divider; the other branch sets VISIBLE
        // explicitly because a recycled holder may have been the last row before.
        if(position==items.size-1){
            holder.dividerView?.visibility = View.GONE
        } else {
            holder.dividerView?.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeVerticalViewHolder {
        return LargeVerticalViewHolder(
            ItemRecycle11Binding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_recycle11,
                    parent,
                    false)
            )
        )
    }

    inner class LargeVerticalViewHolder(binding: ItemRecycle11Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView? = binding.itemTitle
        val subtitle1View: TextView? = binding.itemSubtitle1
        val subtitle2View: TextView? = binding.itemSubtitle2
        val logoView: RoundedImageView? = binding.logoView
        val sliderRecycler: RecyclerView? = binding.sliderRecycler
        val dividerView: View? = binding.divider

        init {
            // Registered once per holder; the position is read at click time. A null item or a
            // null layoutItemId throws here, and the Int id is widened to Long to match the
            // listener.
            binding.root.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onLayoutElementClicked(
                    absoluteAdapterPosition, items[absoluteAdapterPosition]!!.layoutItemId!!.toLong()
                )
            }
            ButterKnife.bind(this, binding.root)
            // Text colours are set only at creation; onBindViewHolder never changes them, so every
            // row keeps black_100.
            titleView?.setTextColor(itemView.context.resources.getColor(R.color.black_100))
            subtitle1View?.setTextColor(itemView.context.resources.getColor(R.color.black_100))
            subtitle2View?.setTextColor(itemView.context.resources.getColor(R.color.black_100))
        }
    }

    companion object {
        /**
         * The fallback id stamped onto slider items when the parent row has no layoutItemId.
         */
        const val ZERO_VALUE = 0
    }
}
