/*
 * Shows one menu tab's items in a RecyclerView, as a list or a two-column grid. restaurant,
 * foodMenus, viewType, isGridViewAvailable and defaultView are set from outside. setGridListMode,
 * first called from onViewCreated, copies the non-null items into allItems and shows the first
 * pageSize of them. It then builds a new adapter over displayedItems. refreshAdapter repeats that
 * whole rebuild. Text search goes through the adapter's filter, and onEmpty and onNotEmpty swap
 * between the list and the empty text.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityRestaurantDetailFragmentBinding
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.feature.shared.adapter.RestaurantMenuAdapter
import kotlin.math.min

// One tab of a restaurant's menu (a category, the favourites, or the in-menu search results).
class RestaurantMenuFragment : androidx.fragment.app.Fragment(), RestaurantMenuFragmentClickListener {

    /**
     * Cleared in onDestroyView. Every method reaches it through ?. so calls made while it is null
     * do nothing.
     */
    var binding: ActivityRestaurantDetailFragmentBinding? = null
    var restaurant: Restaurant? = null
    var foodMenus: ArrayList<FoodMenu?> = ArrayList()
    var faouriteMenus: ArrayList<FoodMenu?> = ArrayList()
    var title: String? = null
    /**
     * Passed unchanged to RestaurantMenuAdapter.
     */
    var viewType: String = "RES_DETAIL_TYPE_PRODUCT"
    /**
     * Grid mode needs this flag true and defaultView equal to "GRID" ignoring case. Otherwise the
     * list layout is used.
     */
    var isGridViewAvailable = false
    var defaultView: String = "LIST"
    var searchMode = false
    var adapter: RestaurantMenuAdapter? = null

    // items are shown a page at a time; the rest follow after each layout pass
    val allItems = ArrayList<FoodMenu>()
    /**
     * This exact list object is given to the adapter, so it is cleared and refilled in place.
     */
    val displayedItems = ArrayList<FoodMenu>()
    /**
     * Reset to 1 on every rebuild.
     */
    var currentPage = 1
    val pageSize = 20
    /**
     * -1 means no pending scroll. A target past the shown items stays set: position 25 with 20
     * items shown keeps 25.
     */
    var targetPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityRestaurantDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGridListMode(defaultView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns the category of the first item that has one, or null when no item does.
     */
    fun currentCategory(): Category? = foodMenus.firstOrNull { it?.category != null }?.category

    fun setGridListMode(mode: String?) {
        // A null mode is stored as "LIST".
        defaultView = mode ?: "LIST"
        // Before the view exists only defaultView is stored. onViewCreated runs the rest later.
        val recyclerView = binding?.recyclerView ?: return
        val isGrid = isGridViewAvailable && defaultView.equals("GRID", ignoreCase = true)
        allItems.clear()
        foodMenus.forEach { if (it != null) allItems.add(it) }
        displayedItems.clear()
        currentPage = 1
        // min caps the first page. 45 items shows 20, 7 items shows 7, and 0 items gives an empty
        // sublist.
        displayedItems.addAll(allItems.subList(0, min(pageSize, allItems.size)))
        if (isGrid) {
            val gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.spanSizeLookup = RestaurantMenuFragmentSetRecyclerViewLayoutClosure(this)
            recyclerView.layoutManager = gridLayoutManager
        } else {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // Half the screen width is used for both item dimensions: a 1080 px screen gives 540f.
        val width = resources.displayMetrics.widthPixels / 2f
        adapter = RestaurantMenuAdapter(
            requireContext(), displayedItems, restaurant ?: Restaurant(), null,
            getString(R.string.no_menu_items), this, if (isGrid) "GRID" else "LIST",
            width, width, viewType, this
        )
        recyclerView.adapter = adapter
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(RestaurantMenuFragmentSetRecyclerViewLayoutClosure2(this))
    }

    fun refreshAdapter() {
        setGridListMode(defaultView)
    }

    /**
     * The `as?` cast also covers grid mode, because GridLayoutManager extends LinearLayoutManager.
     */
    fun scrollToMenu(position: Int) {
        targetPosition = position
        // A position already shown scrolls to the top (offset 0) and clears the target. Otherwise
        // the target is kept for later.
        if (position < displayedItems.size) {
            (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            targetPosition = -1
        }
    }

    fun onQueryTextChange(query: String) {
        // Does nothing until setGridListMode has built an adapter.
        adapter?.filter?.filter(query)
    }

    fun onEmpty() {
        binding?.emptyText?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
    }

    fun onNotEmpty() {
        binding?.emptyText?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    override fun onClick(productDeliveryTargetId: Int) {
        // An unknown target id returns silently. The toast shows targetDesc, or targetLabel when
        // targetDesc is null.
        val schedule = DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(productDeliveryTargetId) ?: return
        Toast.makeText(context, schedule.targetDesc ?: schedule.targetLabel, Toast.LENGTH_LONG).show()
    }
}
