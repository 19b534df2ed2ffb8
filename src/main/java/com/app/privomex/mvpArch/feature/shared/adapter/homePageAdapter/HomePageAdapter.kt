/*
 * Builds the home screen as a RecyclerView with one section per DisplayPair. Pairs for which
 * KoinModuleLambda(12) returns true are dropped once, at construction. Each remaining section's
 * uppercased type becomes its view type, taken as its index in TYPES. onCreateViewHolder turns
 * that index back into a layout from LAYOUTS and a holder wired with fragment callbacks.
 * onBindViewHolder fills the section header through HomeCategoryBinder kind 0. It then gives the
 * section's horizontal list an adapter and a click closure chosen by the holder's class.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.homePageAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks9.KoinModuleLambda
import app.home.HomeCategoryBinder
import app.home.HomeCategoryClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.feature.custom.LargeVerticalAdapter
import com.app.foodmandu.feature.custom.LargeVerticalAndSliderAdapter
import com.app.foodmandu.feature.custom.OnHomeElementClickListener
import com.app.foodmandu.feature.custom.layoutP.CircularListWithTitleAdapter
import com.app.foodmandu.model.DisplayPair
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder.*

/**
 * The home page: one section per layout of the stored home layout (General/HomePageLayoutV2), in its
 * display order, each made by the view holder of its layout type with its header, tagline, "see more"
 * and its items in a horizontal list.
 */
class HomePageAdapter(private val fragment: HomeFragment, pairs: List<DisplayPair>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // filterNot builds a new list, so the set of sections is fixed when the adapter is made.
    private val layouts = pairs.filterNot { KoinModuleLambda(12).invoke(it) as Boolean }

    override fun getItemCount(): Int = layouts.size

    // Unknown or null types give -1: "nearby" maps to 13, while "Z" or null maps to -1.
    override fun getItemViewType(position: Int): Int = TYPES.indexOf(layouts[position].type?.uppercase())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getOrNull(-1) is null, and LAYOUTS[null] is null too, so an unknown type gets the empty
        // holder on a bare View.
        val type = TYPES.getOrNull(viewType)
        val layout = LAYOUTS[type] ?: return LayoutEmptyHomeVH(View(parent.context))
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // These three callbacks are made once per holder and shared among that holder's fields.
        // Only a CATEGORIES holder gets the kind-1 click handler instead.
        val enclosing = HomeCategoryBinder(fragment, 0)
        val link = HomeCategoryBinder(fragment, 1)
        val seeMore = HomeCategoryClickHandler(fragment, 0)
        return when (type) {
            "A" -> LayoutAVH(view, enclosing, link, seeMore)
            "B" -> LayoutBVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link; it.seeMoreBehaviour = seeMore }
            "C" -> LayoutCVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link }
            "CATEGORIES" -> LayoutCategoryVH(view).also { it.categoryClickCallback = HomeCategoryClickHandler(fragment, 1); it.linkClickCallback = link }
            "D" -> LayoutDVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link }
            "E" -> LayoutEVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link; it.seeMoreBehaviour = seeMore }
            "F" -> LayoutFVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link; it.seeMoreBehaviour = seeMore }
            "G" -> LayoutGVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link }
            "H" -> LayoutHVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link }
            "I" -> LayoutIVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link }
            "J" -> LayoutJVH(view).also { it.enclosingViewFunctionality = enclosing; it.linkClickCallback = link }
            "K" -> LayoutKVH(view).also { it.onItemClickListener = enclosing; it.onLinkClickListener = link; it.onViewAllClickListener = seeMore }
            else -> LayoutOVH(view).also { it.onItemClickListener = link } // O, NEARBY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pair = layouts[position]
        // A pair with a null type binds nothing.
        val type = pair.type?.uppercase() ?: return
        // An empty holder has no header or list to fill.
        if (holder is LayoutEmptyHomeVH) return
        // When no category matches the type and layoutId, the section is left unbound.
        val category = HomeCategoryItems.getCategoryByType(pair.type, pair.layoutId) ?: return
        // A new binder is made on each bind and is given the uppercased type.
        HomeCategoryBinder(fragment, 0).invoke(holder.itemView, category, type)
        // Every layout except A's must contain rv_home_items. A missing view fails the assignment
        // to this non-null RecyclerView.
        val list: RecyclerView = holder.itemView.findViewById(if (type == "A") R.id.rv_home_a_item else R.id.rv_home_items)
        list.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val items: MutableList<ReferenceItem> = category.getHomeSubCategoryDTOs(false)
        val context = holder.itemView.context
        // The C and K adapters get items + null, a new list with one null appended: 5 items become
        // 6 entries. Their closures keep the original items.
        list.adapter = when (holder) {
            is LayoutCategoryVH -> {
                // The rows come from CategoryItem.getAll(), not from the section's items. The same
                // copy goes to the closure, so a tapped position indexes the same list.
                val categories = ArrayList(CategoryItem.getAll())
                CategoryListAdapter(categories, LayoutCategoryVHBindClosure(holder, categories))
            }
            is LayoutCVH -> CircularListWithTitleAdapter(items + null, LayoutCVHBindCircularListAdapterClosure(items, holder), HomeCategoryItems.getsettings(category.seeMoreSettingId))
            is LayoutKVH -> CircularListWithTitleAdapter(items + null, LayoutKVHBindCircularListAdapterClosure(items, holder, category), HomeCategoryItems.getsettings(category.seeMoreSettingId))
            is LayoutJVH -> LargeVerticalAndSliderAdapter(context, items, LayoutJVHBindLargeVerticalAndSliderAdapterClosure(holder))
            else -> LargeVerticalAdapter(context, items).also {
                it.clickListener = when (holder) {
                    is LayoutAVH -> LayoutAVHBindClosure(items, holder, category)
                    is LayoutBVH -> LayoutBVHBindClosure(items, holder, category)
                    is LayoutDVH -> LayoutDVHBindClosure(items, holder)
                    is LayoutEVH -> LayoutEVHBindClosure(items, holder, category)
                    is LayoutFVH -> LayoutFVHBindClosure(items, holder, category)
                    is LayoutGVH -> LayoutGVHBindClosure(items, holder)
                    is LayoutHVH -> LayoutHVHBindClosure(items, holder)
                    is LayoutIVH -> LayoutIVHBindClosure(items, holder)
                    else -> LinkClick(items, (holder as LayoutOVH).onItemClickListener)
                }
            }
        }
    }

    /** A tap on an item of an O or NEARBY section follows the item's link. */
    private class LinkClick(val items: List<ReferenceItem>, val callback: HomeCategoryBinder) : OnHomeElementClickListener {
        /**
         * An item whose link info is missing does nothing. Otherwise the link, its layoutName and
         * the type go to the callback.
         */
        override fun onItemClicked(position: Int, type: Int) {
            ReferenceItem.getLinkInfo(items[position].linkId)?.let { callback.invoke(it, it.layoutName, type) }
        }

        override fun onElementClicked() {}
    }

    /** The categories of the home layout, by title. */
    private class CategoryListAdapter(val categories: List<CategoryItem>, val listener: OnHomeElementClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.default_home_squar_list_items, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.title_text_view).text = categories[position].title
            // The position is read when the tap happens, not when the row is bound. The type
            // passed is always 0.
            holder.itemView.setOnClickListener { listener.onItemClicked(holder.absoluteAdapterPosition, 0) }
        }
    }

    companion object {
        /**
         * A type's index in this list is its view type number. A new type needs an entry here, in
         * LAYOUTS, and in the when of onCreateViewHolder. A type listed here but missing from
         * LAYOUTS gets the empty holder.
         */
        val TYPES = listOf("A", "B", "C", "CATEGORIES", "D", "E", "F", "G", "H", "I", "J", "K", "O", "NEARBY")
        /**
         * C and CATEGORIES share home_layout_categories, and K and O share partial_home_layout_o.
         */
        val LAYOUTS = mapOf(
            "A" to R.layout.home_layout_a, "B" to R.layout.home_layout_b, "C" to R.layout.home_layout_categories,
            "CATEGORIES" to R.layout.home_layout_categories, "D" to R.layout.home_layout_d, "E" to R.layout.home_layout_e,
            "F" to R.layout.home_layout_f, "G" to R.layout.home_layout_g, "H" to R.layout.home_layout_h, "I" to R.layout.home_layout_i,
            "J" to R.layout.home_layout_j, "K" to R.layout.partial_home_layout_o, "O" to R.layout.partial_home_layout_o,
            "NEARBY" to R.layout.home_layout_nearby
        )
    }
}
