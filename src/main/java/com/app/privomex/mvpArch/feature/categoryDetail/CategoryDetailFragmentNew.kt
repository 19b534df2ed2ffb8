package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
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
import io.reactivex.disposables.CompositeDisposable

// Vendors of one home category or layout ("see more"), with sort tools and a vendor slider.
// Arguments: homeCategoryTitle, categoryId, categoryIcon, see_more.
class CategoryDetailFragmentNew : BaseMvpFragment<CategoryListView, CategoryListPresenter>(), CategoryListView, EmptyListener {

    var binding: FragmentCategoryDetailNewBinding? = null
    var vendorSlider: SlideShowRestaurantFragmentListBinding? = null
    var categoryTitle: String = ""
    var categoryId: Long = -1L
    var isSeeMore = false
    var sortToolsOpen = false
    val displayedItems = ArrayList<HomeSubCategoryDTO?>()
    val vendorIds = ArrayList<Int>()
    private var adapter: CategoryDetailAdapterNew? = null
    private val disposables = CompositeDisposable()
    private var page = 1
    private val pageSize = 20

    override fun createPresenter(): CategoryListPresenter = CategoryListPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCategoryDetailNewBinding.inflate(inflater, container, false)
        vendorSlider = binding?.vendorSlider
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryTitle = arguments?.getString("homeCategoryTitle") ?: ""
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
        loadVendors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
        vendorSlider = null
    }

    fun loadVendors() {
        page = 1
        showProgress()
        presenter.loadVendors(
            LocationPreference.latitude.toDoubleOrNull() ?: 0.0,
            LocationPreference.longitude.toDoubleOrNull() ?: 0.0,
            page, pageSize, 0, "", categoryId.toInt(), false, false
        )
    }

    fun openSortTools() {
        sortToolsOpen = true
        val animation = AlphaAnimation(0f, 1f)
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
        startActivityForResult(intent, 1002)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
    }

    fun collectVendorIds() {
        vendorIds.clear()
        displayedItems.forEach { item -> item?.let { vendorIds.add(it.vendorId) } }
    }

    fun setupVendorSlider() {
        vendorSlider?.root?.visibility = if (displayedItems.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showCategories(categories: ArrayList<*>) {
        hideProgress()
        displayedItems.clear()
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
