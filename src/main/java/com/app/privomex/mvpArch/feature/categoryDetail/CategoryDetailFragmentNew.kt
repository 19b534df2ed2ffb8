/*
 * Reads its arguments, sets up the toolbar, list and sort tools, then asks the presenter for page
 * 1 of the vendors. Results arrive in showCategories, which replaces or extends displayedItems,
 * rebuilds vendorIds, and shows or hides the slider and the empty text. Scrolling to the bottom
 * asks for the next page while morePages is true. The sort tools set sortBy or showOpenOnly before
 * calling their closure.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentCategoryDetailNewBinding
import com.app.foodmandu.databinding.SlideShowRestaurantFragmentListBinding
import com.app.foodmandu.feature.base.BaseMvpFragment
import com.app.foodmandu.feature.homeCategories.CategoryListPresenter
import com.app.foodmandu.feature.homeCategories.CategoryListView
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.extensions.onClick
import io.reactivex.disposables.CompositeDisposable

// Vendors of one home category or layout ("see more"), with sort tools and a vendor slider.
// Arguments: homeCategoryTitle, categoryId, categoryIcon, see_more.
class CategoryDetailFragmentNew : BaseMvpFragment<CategoryListView, CategoryListPresenter>(), CategoryListView, EmptyListener {

    var binding: FragmentCategoryDetailNewBinding? = null
    var vendorSlider: SlideShowRestaurantFragmentListBinding? = null
    var categoryTitle: String = ""
    /**
     * Stays -1 when no id is passed; it is sent to the presenter as an Int.
     */
    var categoryId: Long = -1L
    var isSeeMore = false
    var sortToolsOpen = false
    /**
     * The adapter is built with this same list, so it is changed in place and never reassigned.
     */
    val displayedItems = ArrayList<HomeSubCategoryDTO?>()
    val vendorIds = ArrayList<Int>()
    private var adapter: CategoryDetailAdapterNew? = null
    private val disposables = CompositeDisposable()
    /**
     * The page last requested, counted from 1.
     */
    private var page = 1
    private val pageSize = 20
    /** The sort tools' choices: 0 as the server orders, 1 nearest first, 2 top rated; open vendors only. */
    var sortBy = 0
    var showOpenOnly = false
    /**
     * True only after a page came back full; loadPage clears it so scrolling cannot ask again
     * until the next page arrives.
     */
    private var morePages = false

    override fun createPresenter(): CategoryListPresenter = CategoryListPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCategoryDetailNewBinding.inflate(inflater, container, false)
        vendorSlider = binding?.vendorSlider
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryTitle = arguments?.getString("homeCategoryTitle") ?: ""
        // getLong falls back to -1 when the key is missing, and the elvis covers missing
        // arguments.
        categoryId = arguments?.getLong("categoryId", -1L) ?: -1L
        isSeeMore = arguments?.getBoolean("see_more", false) ?: false
        binding?.toolbarBinding?.titleText?.text = categoryTitle
        binding?.toolbarBinding?.backImage?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding?.toolbarBinding?.searchImage?.setOnClickListener { openSearch("", false) }
        binding?.toolbarBinding?.sortLayout?.setOnClickListener {
            if (sortToolsOpen) closeSortTools() else openSortTools()
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = CategoryDetailAdapterNew(context, displayedItems, CategoryDetailFragmentNewSetAdapterClosure(this), false, this, disposables)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnItemTouchListener(CategoryDetailFragmentNewSetAdapterClosure2(this))
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, which is
                // when the next page is fetched.
                if (morePages && !recyclerView.canScrollVertically(1)) loadPage(page + 1)
            }
        })
        binding?.menuTools?.let { tools ->
            tools.labelText1.text = getString(R.string.sort_nearest_first)
            tools.labelText2.text = getString(R.string.sort_top_rated)
            tools.titleText.text = getString(R.string.filter_open_only)
            tools.labelText1.onClick { sortBy = 1; CategoryDetailFragmentNewInitUiComponentsClosure(this).onClicked() }
            tools.labelText2.onClick { sortBy = 2; CategoryDetailFragmentNewInitUiComponentsClosure(this).onClicked() }
            tools.toggleSwitch.setOnCheckedChangeListener { _, on -> showOpenOnly = on; CategoryDetailFragmentNewInitUiComponentsClosure(this).onClicked() }
        }
        loadVendors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear cancels the work the adapter subscribed through disposables but keeps the
        // container usable if the view is created again.
        disposables.clear()
        // The fragment can outlive its view, so the bindings are dropped here.
        binding = null
        vendorSlider = null
    }

    fun loadVendors() = loadPage(1)

    /** Asks for one page of the vendors; the first page replaces the list, later ones add to it. */
    fun loadPage(pageNo: Int) {
        // Clearing morePages before the request stops onScrolled from asking for the same page
        // again while this one loads.
        page = pageNo
        morePages = false
        showProgress()
        presenter.loadVendors(
            LocationPreference.latitude.toDoubleOrNull() ?: 0.0,
            LocationPreference.longitude.toDoubleOrNull() ?: 0.0,
            page, pageSize, sortBy, "", categoryId.toInt(), showOpenOnly, false
        )
    }

    fun openSortTools() {
        sortToolsOpen = true
        val animation = AlphaAnimation(0f, 1f)
        // Opening fades the tools in over 300 ms; anything done when the fade ends is up to the
        // listener closure.
        animation.duration = 300
        animation.setAnimationListener(CategoryDetailFragmentNewOpenSortToolsClosure(this))
        binding?.menuTools?.root?.startAnimation(animation)
    }

    fun closeSortTools() {
        sortToolsOpen = false
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300
        animation.setAnimationListener(CategoryDetailFragmentNewCloseSortToolsClosure(this))
        binding?.menuTools?.root?.startAnimation(animation)
    }

    fun openSearch(keyword: String, isVendor: Boolean) {
        val intent = Intent(context, HostActivity::class.java)
        if (keyword.isNotEmpty()) {
            intent.putExtra("intent_search_keyword", keyword)
        }
        intent.putExtra("intent_is_vendor", isVendor)
        // The search screen is started for a result under request code 1002.
        startActivityForResult(intent, 1002)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
    }

    fun collectVendorIds() {
        vendorIds.clear()
        // Null entries are skipped, so vendorIds can be shorter than displayedItems.
        displayedItems.forEach { item -> item?.let { vendorIds.add(it.vendorId) } }
    }

    fun setupVendorSlider() {
        vendorSlider?.root?.visibility = if (displayedItems.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showCategories(categories: ArrayList<*>) {
        hideProgress()
        if (page == 1) displayedItems.clear()
        // A full page means there may be more. With pageSize 20, a page of 20 results allows
        // another request and a page of 7 ends paging. When the total is an exact multiple of 20,
        // paging ends with one empty page.
        morePages = categories.size == pageSize
        // Each entry is cast to HomeSubCategoryDTO?, so the results must hold only those or nulls.
        categories.forEach { displayedItems.add(it as HomeSubCategoryDTO?) }
        adapter?.notifyDataSetChanged()
        collectVendorIds()
        setupVendorSlider()
        if (displayedItems.isEmpty()) onEmpty() else onNotEmpty()
    }

    override fun onEmpty() {
        binding?.emptyText?.visibility = View.VISIBLE
    }

    override fun onNotEmpty() {
        binding?.emptyText?.visibility = View.GONE
    }
}
