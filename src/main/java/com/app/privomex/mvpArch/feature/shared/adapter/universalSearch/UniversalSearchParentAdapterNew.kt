/*
 * Lays out restaurant search results. A null entry in the list becomes a footer row, and each
 * restaurant becomes a card with its logo, short name, address and a horizontal nested list of its
 * food items. getItemViewType derives the row kind from whether the entry is null,
 * onCreateViewHolder picks a layout from it, and onBindViewHolder fills only content rows. Both
 * kinds use the same holder class and the same listener. Card clicks and the child adapter report
 * the parent's adapter position back through that listener.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.universalSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.RestaurantSearchDTO
import com.app.foodmandu.model.listener.FoodItemSearchListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.universalSearch.ParentAdapterUniversalSearchViewHolder
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.util.customView.VerticalDividerItemDecoration
import com.bumptech.glide.Glide
import kotlin.math.sqrt

class UniversalSearchParentAdapterNew(
    private val activity: UniversalSearchActivity,
    private val restaurants: ArrayList<RestaurantSearchDTO?>,
    val listener: FoodItemSearchListener
) : RecyclerView.Adapter<ParentAdapterUniversalSearchViewHolder>() {
    /**
     * The ordinals of these constants are the int view types handed to RecyclerView, and both
     * creation and binding compare against them.
     */
    enum class ViewType {
        FOOTER, CONTENT
    }

    override fun getItemViewType(position: Int): Int {
        return when (restaurants[position] == null) {
            true -> ViewType.FOOTER
            else -> ViewType.CONTENT
        }.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParentAdapterUniversalSearchViewHolder {
        // The footer layout is still given the listener, but onBindViewHolder never fills it.
        if (viewType == ViewType.FOOTER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_one_mart_universal_search_footer, parent, false
            )
            return ParentAdapterUniversalSearchViewHolder(view, listener)

        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_revamp_universal_search_grid, parent, false
            )
            return ParentAdapterUniversalSearchViewHolder(view, listener)

        }
    }

    override fun getItemCount(): Int {
        return restaurants.size
    }

    override fun onBindViewHolder(
        holder: ParentAdapterUniversalSearchViewHolder,
        position: Int
    ) {
        // The row kind is worked out again from the list, so footer rows are skipped here
        // entirely.
        if (getItemViewType(position) == ViewType.CONTENT.ordinal) {
            val restaurant = restaurants[position]
            val rvChild = holder.childRecyclerView
            val imageView = holder.imageView
            restaurant?.let {

                // For example, with whole = 100 px and margin = 10 px: 100 / √2 ≈ 70.71, minus 10
                // gives 60.71, and toInt truncates that to 60, so the logo is 60 × 60 px.
                val whole =
                    activity.resources.getDimensionPixelSize(R.dimen.res_image_size_universal_search)
                val margin = activity.resources.getDimensionPixelSize(R.dimen.res_image_margin)

                // image side is the frame size divided by √2, less the margin
                val wholeHypotenuse = whole / sqrt(2.0)
                val width = (wholeHypotenuse - margin).toInt()
                // This is the same expression as width, so the logo is always square.
                val newSize = (whole / sqrt(2.0) - margin).toInt()

                val layoutParams = LinearLayout.LayoutParams(
                    width, newSize
                )

                // Assigning a new LayoutParams object replaces the one from the XML, including any
                // margins set there.
                imageView.layoutParams = layoutParams
                // A logo made only of whitespace or control characters counts as empty and loads
                // the default drawable directly. A non-empty URL that fails to load falls back to
                // the same drawable.
                if (it.logo.trim { ch -> ch <= ' ' }.isEmpty()) {
                    Glide.with(imageView.context).load(R.drawable.ic_food_default)
                        .into(imageView)
                } else {
                    Glide.with(imageView.context).load(it.logo)
                        .error(R.drawable.ic_food_default)
                        .into(imageView)
                }
                holder.titleView.text = it.shortName
                holder.subtitleView.text = it.address

                // A new horizontal layout manager is set on every bind, replacing any left on a
                // recycled holder.
                rvChild.layoutManager = LinearLayoutManager(
                    rvChild.context, LinearLayoutManager.HORIZONTAL, false
                )
                val divider = VerticalDividerItemDecoration().apply {
                    this.divider = activity.getDrawable(R.drawable.divider_universal_search)
                }
                (0 until rvChild.itemDecorationCount).map { i -> rvChild.getItemDecorationAt(i) }
                    .filterIsInstance<VerticalDividerItemDecoration>()
                    .forEach { d -> rvChild.removeItemDecoration(d) }
                // The loop just above removes any earlier VerticalDividerItemDecoration first,
                // because a recycled child list keeps its decorations. Without that step, each
                // rebind would add one more divider.
                rvChild.addItemDecoration(divider)
                rvChild.isNestedScrollingEnabled = false
                // The child adapter gets this row's position as read at bind time, so its item
                // events can name the restaurant they belong to.
                rvChild.adapter = UniversalSearchChildAdapterNew(
                    it.foodItemDTOs, holder.absoluteAdapterPosition, holder.foodItemSearchListener
                )
                // The position is read when the click happens, not when the row is bound, so it
                // follows any moves made since binding.
                holder.containerLayout.setOnClickListener {
                    holder.foodItemSearchListener.onParentItemClicked(holder.absoluteAdapterPosition)
                }
            }
        }
    }
}
