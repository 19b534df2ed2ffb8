/*
 * Shows recommendation items as RecyclerView rows. onCreateViewHolder inflates a row binding and
 * gives the holder the adapter's click listener, and onBindViewHolder fills the image, title and
 * two subtitles from the item at that position. A null list counts as empty, and tapping a row
 * hands that item's recommendation link to the holder's listener.
 */
package com.app.foodmandu.feature.cart.checkoutSuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemRecommendationListBinding
import com.app.foodmandu.model.checkOutRecommendation.RecommendationItem
import com.bumptech.glide.Glide

class RecommendationItemAdapter(
    private val items: ArrayList<RecommendationItem>?,
    private val listener: OnRecommendationClicked
) : RecyclerView.Adapter<RecommendationItemViewHolder>() {

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecommendationItemViewHolder, position: Int) {
        // The guard also smart-casts items to non-null for the indexing below.
        if (items.isNullOrEmpty()) return

        val binding = holder.binding

        items[position].let { data ->

            data.image?.let {
                // A null or empty image string skips the Glide load, so a recycled row keeps
                // whatever image its view last showed.
                if (it.isNotEmpty()) {
                    Glide.with(binding.image.context)
                        .load(data.image)
                        .placeholder(R.drawable.ic_recommendation_placeholder)
                        .into(binding.image)

                }

            }

            binding.title.text = data.title
            binding.subTitle1.text = data.subTitle1
            binding.subTitle2.text = data.subTitle2
            // The listener is set again on every bind, so a recycled row reports the link of the
            // item it now shows.
            holder.itemView.setOnClickListener {
                holder.listener.onRecommendationLinkClicked(data.recommendationLink)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationItemViewHolder {
        val view = ItemRecommendationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationItemViewHolder(view,listener)
    }
}
