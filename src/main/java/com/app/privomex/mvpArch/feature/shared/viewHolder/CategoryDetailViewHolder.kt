/*
 * Caches the views of one category-detail row by id lookup at construction and keeps a per-holder
 * interactor. Nullable views may be missing from the inflated layout, so the adapter must
 * null-check them, while the non-null ones are required.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.callbacks2.ViewActionRunnable

import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.TransparentCaptionImageView
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor

class CategoryDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * A separate interactor is created for every holder instance, so each recycled row carries its
     * own.
     */
    val interactor = RestaurantDetailInteractor()
    val titleText: TextView? = itemView.findViewById(R.id.title_text)
    val subtitleText: TextView? = itemView.findViewById(R.id.subtitle_text)

    val priceText: TextView? = itemView.findViewById(R.id.price_text)
    val ratingText: TextView? = itemView.findViewById(R.id.rating_text)
    val etaText: TextView? = itemView.findViewById(R.id.eta_text)
    /**
     * Each lookup ending in !! throws a NullPointerException while the holder is being built if
     * the layout lacks that id. Every layout used here therefore needs the logo, favourite icon,
     * rating and delivery containers, name and address views.
     */
    val logoImage: ImageView = itemView.findViewById(R.id.logo_image)!!
    val favouriteIcon: ImageView = itemView.findViewById(R.id.favourite_icon)!!

    val bannerImage: TransparentCaptionImageView? = itemView.findViewById(R.id.banner_image)
    val ratingContainer: FrameLayout = itemView.findViewById(R.id.rating_container)!!

    val nameText: TextView = itemView.findViewById(R.id.name_text)!!
    val addressText: TextView = itemView.findViewById(R.id.address_text)!!

    val deliveryContainer: FrameLayout = itemView.findViewById(R.id.delivery_container)!!

    val closedIcon: ImageView? = itemView.findViewById(R.id.closed_icon)
    val discountText: TextView? = itemView.findViewById(R.id.discount_text)

    val divider: View? = itemView.findViewById(R.id.divider)
    val openingText: TextView? = itemView.findViewById(R.id.opening_text)

    val promoIcon: ImageView? = itemView.findViewById(R.id.promo_icon)
    val labelText: TextView? = itemView.findViewById(R.id.label_text)
    val chevronIcon: ImageView? = itemView.findViewById(R.id.chevron_icon)

    val separator: View? = itemView.findViewById(R.id.separator)
    val reviewCountText: TextView? = itemView.findViewById(R.id.review_count_text)
    val bottomDivider: View? = itemView.findViewById(R.id.bottom_divider)
    val overlayView: View? = itemView.findViewById(R.id.overlay_view)

    /**
     * Runs after every field above is set. The runnable is queued on the banner's message loop, so
     * it runs later, and only when the layout has a banner.
     */
    init {
        bannerImage?.post(ViewActionRunnable(this, 21))
    }
}
