/*
 * Shows a paged list of favourite vendors and opens the chosen vendor's screen. onViewCreated
 * builds the list, adapter and scroll listener, then hands the presenter a FavouriteLoadViewAction
 * carrying page, pageSize and the stored latitude and longitude; each scroll to the list end bumps
 * page and hands over another. Results come back through showVendors, which edits the same items
 * list the adapter was built on. Favourite-change events from the EventBus reach the adapter while
 * the fragment is registered, from onViewCreated until onDestroy.
 */
package com.app.foodmandu.mvpArch.feature.favourites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentFavoritesBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.event.FavouriteVendorEvent
import com.app.foodmandu.model.listener.CategoryDetailClickListener
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.GlobalUtils
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class FavoritesFragment : MasterFragmentNew<FavouriteView,FavouritePresenter>(), FavouriteView, EmptyListener {
    private var binding: FragmentFavoritesBinding? = null
    private var adapter: CategoryDetailAdapterNew? = null
    private var screenTitle: String? = null
    private var scrollListener: EndlessRecyclerViewCallback? = null
    private var disposables: CompositeDisposable? = null
    /**
     * The adapter holds this same list, so showVendors changes it in place and then notifies the
     * adapter; replacing it with a new list would leave the adapter showing the old one.
     */
    private val items = ArrayList<HomeSubCategoryDTO?>()
    /**
     * Page number starting at 1. onLoadMore raises it before each further request, and nothing
     * here sets it back.
     */
    private var page = 1
    private val pageSize = 20
    private val showFavourites: Boolean = true

    private val clickListener = object : CategoryDetailClickListener {
        override fun onItemClicked(v: View?, position: Int, type: Int) {
            // Only type 0 opens a vendor; every other click type is ignored here.
            if (type == 0) {
                // onEvent later reads this global selection to match favourite changes and to pass
                // it to the adapter.
                GlobalUtils.selectedSubCategory = items[position]

                var vendorId = items[position]?.vendorId.toString()
                BaseMvpActivity.isNavigatingToVendor = true
                val intent = Intent(context, VendorTypeCheckerActivity::class.java)
                intent.putExtra("vendorId", vendorId)
                intent.putExtra("position", position)
                // Guarded because a click can land after the fragment has been detached, when
                // activity is null.
                if (activity != null) {
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
            }
        }
    }

    /**
     * Shows exactly one of the empty message and the list, and sets the other to GONE.
     */
    fun setEmptyState(empty: Boolean) {
        binding?.emptyText?.visibility = boolToVisibility(empty)
        binding?.favoritesList?.visibility = boolToVisibility(!empty)
    }

    private fun boolToVisibility(boo: Boolean): Int {
        return when (boo) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Only page 1 clears the items and decides the empty state. An empty later page leaves
     * everything as it is: if page 3 returns nothing, the 40 items already loaded stay visible.
     */
    override fun showVendors(vendors: ArrayList<HomeSubCategoryDTO>) {
        if (page == 1) {
            items.clear()
        }

        if (vendors.isNotEmpty()) {
            items.addAll(vendors)
            if (page == 1) {
                setEmptyState(false)
            }
        } else {
            if (page == 1) {
                setEmptyState(true)
            }
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied. The binding
        // keeps the views for later access.
        val view = layoutInflater.inflate(R.layout.fragment_favorites, null, false)
        val rootView = view
        binding = FragmentFavoritesBinding.bind(rootView)
        return rootView
    }

    override fun onDestroy() {
        // Undoes the registration made in onViewCreated. The disposables are the same instance
        // handed to the adapter, so the adapter's subscriptions are disposed here as well.
        EventBus.getDefault().unregister(this)
        disposables?.dispose()
        super.onDestroy()
    }

    override fun onEmpty() {
        setEmptyState(true)
    }

    @Subscribe
    fun onEvent(fvae: FavouriteVendorEvent?) {
        // For each item with the event's vendorId, and for each other item when the event's
        // vendorId equals the selected sub-category's, the adapter is updated at the event's
        // position with the selected sub-category.
        for ( item in items) {
            if (item?.vendorId == fvae?.vendorId) {
                adapter?.updateFavourite(fvae?.fav,fvae?.position,GlobalUtils.selectedSubCategory)
            }
            else if(fvae?.vendorId == GlobalUtils.selectedSubCategory?.vendorId){
                adapter?.updateFavourite(fvae?.fav,fvae?.position, GlobalUtils.selectedSubCategory)
            }
        }

    }

    override fun onNotEmpty() {
        setEmptyState(false)
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent(screenTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before the adapter is built, since the adapter receives it with !!.
        disposables = CompositeDisposable()
        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.toolbar?.textView?.text = getString(R.string.text_my_favourite)
        // The isRegistered check prevents a second registration when the view is recreated while
        // the fragment lives on, because onDestroy is the only place that unregisters.
        try {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // logAnalyticsEvent reports this as the screen name in onResume.
        screenTitle = "My Favourite"

        var linearLayoutManager = LinearLayoutManager(context)
        scrollListener = EndlessRecyclerViewCallback(linearLayoutManager)

        binding?.favoritesList?.layoutManager = linearLayoutManager

        adapter = CategoryDetailAdapterNew(context, items, clickListener, true, this, disposables!!)
        binding?.favoritesList?.adapter = adapter
        scrollListener?.let { binding?.favoritesList?.addOnScrollListener(it) }
        // Asks for the current page, which is 1 on a new fragment, using the stored location.
        presenter.ifViewAttached(
            FavouriteLoadViewAction(
                presenter,
                page,
                pageSize,
                showFavourites,
                LocationPreference.latitude.toDouble(),
                LocationPreference.longitude.toDouble()
            )
        )
    }

    override fun createPresenter(): FavouritePresenter {
        return FavouritePresenter()
    }

    /**
     * Declared inner so onLoadMore can raise the fragment's page and reach its presenter.
     */
    inner class EndlessRecyclerViewCallback(layoutManager: LinearLayoutManager?) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore() {
            // Raised before the request, so the first load started by scrolling asks for page 2.
            page++
            presenter.ifViewAttached(
                FavouriteLoadViewAction(
                    presenter,
                    page,
                    pageSize,
                    showFavourites,
                    LocationPreference.latitude.toDouble(),
                    LocationPreference.longitude.toDouble()
                )
            )
        }
    }
}
