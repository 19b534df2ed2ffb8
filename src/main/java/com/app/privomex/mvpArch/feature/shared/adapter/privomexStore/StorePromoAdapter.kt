/*
 * Lays out promo text cards in a RecyclerView and sizes each card by its place in the list. Cards
 * before the last are made narrower than the screen, with a gap after them. The last card, or a
 * lone card, fills the parent with no end margin. The item count read in onCreateViewHolder goes
 * into each StorePromoVH and is compared in onBindViewHolder with absoluteAdapterPosition.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.AdapterStoreBannerBinding
import com.app.foodmandu.model.restaurant.PromoTextDto
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StorePromoVH

class StorePromoAdapter(val promos: List<PromoTextDto>?) : RecyclerView.Adapter<StorePromoVH>() {
  override fun getItemCount(): Int {
    return promos?.size ?: 0
  }

  override fun onBindViewHolder(holder: StorePromoVH, position: Int) {
    val promo = promos?.get(position)
    val displayMetrics = holder.itemView.context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val marginHorizontalInDp = 55
    val marginBetweenCardsInDp = 12
    // Example: at density 2.0 the 55dp margin is 110px and the 12dp gap is 24px, so on a
    // 1080px-wide screen a card before the last is 970px wide, followed by a 24px gap.
    val totalMarginInPx = (marginHorizontalInDp * displayMetrics.density).toInt()
    val marginBetweenCardsInPx = (marginBetweenCardsInDp * displayMetrics.density).toInt()

    val layoutParams = holder.binding.bannerLayout.layoutParams as ViewGroup.MarginLayoutParams

    // count was passed in as the item count when this holder was created in onCreateViewHolder.
    if (holder.count == 1) {
      // Only one item, make it match_parent with no end margin
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      layoutParams.marginEnd = 0
    } else if (holder.absoluteAdapterPosition == holder.count - 1) {
      // Last item, make it match_parent with no end margin
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      layoutParams.marginEnd = 0
    } else {
      // Other items, narrower than the screen with a gap after them
      layoutParams.width = screenWidth - totalMarginInPx
      // In this branch the position is never the last, so the condition always yields the gap.
      layoutParams.marginEnd = if (holder.absoluteAdapterPosition != holder.count - 1) marginBetweenCardsInPx else 0
    }

    // Setting the params back and requesting layout makes the new width and margin apply to a
    // recycled view that was already measured.
    holder.binding.bannerLayout.layoutParams = layoutParams
    holder.binding.bannerLayout.requestLayout()

    // A null promo or null field sets null text, which leaves the view empty.
    holder.binding.subtitleText.text = promo?.promoTitle
    holder.binding.titleText.text = promo?.promo
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePromoVH {
    val newView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_store_banner, parent, false)
    var viewBanner: AdapterStoreBannerBinding = AdapterStoreBannerBinding.bind(newView)
    val itemCount = itemCount
    return StorePromoVH(binding = viewBanner, count = itemCount)
  }
}
