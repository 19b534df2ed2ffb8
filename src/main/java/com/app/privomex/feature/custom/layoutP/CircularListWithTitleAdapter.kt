/*
 * Binds a list of ReferenceItem entries to a RecyclerView whose last position is a see-more tile
 * instead of a regular item. getItemCount decides from the SeeMoreSetting whether that tile is
 * counted at all. getItemViewType picks the tile type by comparing the position with the last
 * index of items, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * fills either kind of holder, then gives every row a right margin chosen from the device's screen
 * width and density.
 */
package com.app.foodmandu.feature.custom.layoutP

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.SeeMoreSetting
import com.app.foodmandu.util.extensions.makeGone
import com.app.foodmandu.util.extensions.makeVisible
import com.bumptech.glide.Glide

/**
 * The last entry of items occupies the see-more slot, and its own data is never bound, because
 * that position is filled from seeMoreSetting.
 */
class CircularListWithTitleAdapter(
    val items: List<ReferenceItem?>,
    val listener: OnHomeElementClickListener,
    val seeMoreSetting: SeeMoreSetting?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Regular items use type 0; getItemViewType returns only 0 or this value.
     */
    private val seeMoreViewType = 1

    override fun getItemCount(): Int {
        // The tile counts only if the setting has a non-empty image or title; a setting with just
        // an icon is treated like no setting.
        seeMoreSetting?.let {
            if (!it.image.isNullOrEmpty() || !it.title.isNullOrEmpty()) {
                return items.size
            }
        }
        // Dropping one from the count hides the last position. For example, 5 items and no setting
        // give 4 rows, indexes 0 to 3, all regular.
        return items.size - 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items, position 4 is the see-more tile and positions 0 to 3 are regular.
        return if (position == items.size - 1) {
            seeMoreViewType
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as CircularListViewHolder
            val data = items[position]
            val desc = viewHolder.subtitleView
            val image = viewHolder.imageView

            // A null entry skips all binding for that row.
            data?.let { it ->
                if ((it.imageUrl?.isEmpty() == false)) {
                    Glide.with(image.context).load(it.imageUrl).into(image)
                } else {
                    Glide.with(image.context).load(R.drawable.placeholder_square_list).into(image)
                }
                viewHolder.titleView.text = it.title
                // The subtitle is hidden rather than left blank when subtitle1 is null or empty,
                // and made visible again when a recycled holder gets one.
                if (!it.subtitle1.isNullOrEmpty()) {
                    desc.makeVisible()
                    desc.text = it.subtitle1
                } else {
                    desc.makeGone()
                }
            }

        } else {
            val viewHolder = holder as CircularListSeeMoreViewHolder
            val icon = viewHolder.iconView
            val image = viewHolder.imageView

            // Image and icon are loaded only when non-empty; otherwise the view keeps whatever the
            // layout or an earlier bind left in it.
            if (seeMoreSetting?.image?.isNotEmpty() == true) {
                Glide.with(image.context).load(seeMoreSetting?.image).into(image)
            }
            if (seeMoreSetting?.icon?.isNotEmpty() == true) {
                Glide.with(icon.context).load(seeMoreSetting?.icon).into(icon)
            }
            viewHolder.titleView.text = seeMoreSetting?.title
        }

        //Setting Margin According To Various Screen Density
        val dm = Resources.getSystem().displayMetrics
        val width = dm.widthPixels
        // This converts the width to density-independent pixels; for example, 1080 px at density
        // 3.0 gives 360 dp.
        val dpWidth = width / dm.density

        // For example, 720 px at density 2.0 is 360 dp and gets 50. 1080 px at 3.0 is 360 dp and
        // gets 25. 1080 px at 2.625 is about 411 dp and gets 45. Anything wider than 1080 px gets
        // 60.
        val margin =
            if (width <= 720 && dpWidth <= 360)
                50
            else if (width <= 1080 && dpWidth <= 360)
                25
            else if (width <= 1080 && dpWidth > 360)
                45
            else
                60
        // The cast holds because RecyclerView item params extend MarginLayoutParams.
        val params: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the right margin is set, in raw pixels, and the left, top and bottom margins are
        // reset to 0; reassigning layoutParams then requests a new layout.
        params.setMargins(0, 0, margin, 0)
        holder.itemView.layoutParams = params
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0 gets the see-more layout and holder, and the casts in
        // onBindViewHolder rely on this pairing.
        return when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.default_home_squar_list_items, parent, false)
                CircularListViewHolder(view, listener)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.see_more_home_squar_list_items, parent, false)
                CircularListSeeMoreViewHolder(view, listener)
            }
        }
    }
}
