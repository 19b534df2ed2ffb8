/*
 * Shows a store item's brand list as a banner carousel in a ViewPager2, with dot indicators and
 * timed auto-scrolling. Each bind first clears the previous handler posts and page callback. It
 * then hides the pager for an empty list, shows one fixed banner for a single entry, or, for
 * several banners, starts near the middle of the Int range and maps positions back to a banner by
 * modulo. In that last case it also adds margin and scale transformers, one indicator per banner,
 * and a main-thread runnable that advances one page every 3500 ms. The attach listener pauses the
 * runnable on detach and reposts the stored autoScroll on reattach.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.ui.banner.BannerScalePageTransformer

import com.app.foodmandu.R
import com.app.foodmandu.databinding.OneMartBannerBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.shared.adapter.privomexStore.StoreSubCategoryBannerAdapter
import com.app.foodmandu.util.ImageResizeUtils

class BannersListRevampViewHolder(
    val binding: OneMartBannerBinding,
    private val onBannerClick: OnBannerClick
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Every auto-scroll post goes through this one handler, so one
     * removeCallbacksAndMessages(null) stops them all.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Stays null for empty or single-banner lists, so reattaching posts nothing.
     */
    private var autoScroll: Runnable? = null
    /**
     * Kept so the next bind can unregister it; otherwise a recycled holder would keep old
     * callbacks using a stale adapterSize.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                autoScroll?.let {
                    scrollHandler.removeCallbacks(it)
                    // Removing first keeps repeated attaches from queueing two loops and doubling
                    // the scroll rate.
                    scrollHandler.postDelayed(it, 3500)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // A null token clears every pending post, stopping the self-reposting loop while
                // off-screen.
                scrollHandler.removeCallbacksAndMessages(null)
            }
        })
    }

    fun bind(item: StoreProductsItem?) {
        val brandList = item?.brandList
        val adapterSize = brandList?.size ?: 0

        // With 4 banners, initial is 1073741823, and 1073741823 % 4 = 3, so the start is
        // 1073741820, which is a multiple of 4 and shows the first banner.
        val loopingStart = if (adapterSize == 0) {
            ZERO_INDEX
        } else {
            val initial = Int.MAX_VALUE / 2
            initial - (initial % adapterSize)
        }

        // The holder is reused, so the old loop and callback must be cleared before rebinding.
        scrollHandler.removeCallbacksAndMessages(null)
        autoScroll = null
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = null
        val handler = scrollHandler
        val autoScrollRunnable = object : Runnable {
            override fun run() {
                if (adapterSize > 0) {
                    // Drives the pager's inner RecyclerView directly so each step uses a
                    // LinearSmoothScroller lasting a fixed 400 ms.
                    val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
                    val layoutManager = recyclerView?.layoutManager
                    if (layoutManager != null) {
                        // No modulo here; banners repeat only through the modulo applied in
                        // onPageSelected.
                        val nextPosition = (binding.viewPager.currentItem + 1)
                        val smoothScroller = object : LinearSmoothScroller(binding.viewPager.context) {
                            // Same fixed value for every scroll distance
                            override fun calculateTimeForScrolling(dx: Int): Int {
                                return 400
                            }
                        }
                        smoothScroller.targetPosition = nextPosition
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
                // Reposts itself even when nothing scrolled, so the loop runs until the handler is
                // cleared.
                handler.postDelayed(this, 3500)
            }
        }

        binding.apply {
            if (brandList.isNullOrEmpty()) {
                viewPager.visibility = View.GONE
                linearLayout.visibility = View.GONE
            } else {
                viewPager.visibility = View.VISIBLE
                ImageResizeUtils.resizeViewPager(itemView.context,viewPager)
                // With one banner, swiping and transforms are off, and no indicators or
                // auto-scroll are set up.
                if (brandList.size == 1) {
                    linearLayout.visibility = View.GONE
                    viewPager.isUserInputEnabled = false
                    viewPager.setPageTransformer(null)
                } else {
                    linearLayout.visibility = View.VISIBLE
                    viewPager.isUserInputEnabled = true
                }
                viewPager.adapter = StoreSubCategoryBannerAdapter(brandList, onBannerClick)

                if (brandList.size > 1) {
                    // Start at shifted index to allow left scroll from the beginning.
                    viewPager.setCurrentItem(loopingStart, false)

                    val transformer = CompositePageTransformer()
                    val marginPx =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            itemView.context.resources.displayMetrics
                        ).toInt()
                    transformer.addTransformer(MarginPageTransformer(marginPx))
                    transformer.addTransformer(BannerScalePageTransformer(3))
                    viewPager.setPageTransformer(transformer)

                    // Indicators
                    linearLayout.removeAllViews()
                    for (i in 0 until adapterSize) {
                        val indicator = ImageView(itemView.context).apply {
                            setImageResource(R.drawable.ic_indicator)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(8, 0, 8, 0)
                            }
                            layoutParams = params
                        }
                        linearLayout.addView(indicator)
                    }
                    // Highlighting index 0 matches loopingStart, which is always a multiple of
                    // adapterSize.
                    updateIndicators(ZERO_INDEX)

                    val callback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // With 4 banners, position 1073741821 gives 1, the second indicator.
                            val realPosition = position % adapterSize
                            updateIndicators(realPosition)
                        }
                    }
                    pageCallback = callback
                    viewPager.registerOnPageChangeCallback(callback)

                    // Start auto-scroll
                    autoScroll = autoScrollRunnable
                    // The first page advance happens 3500 ms after binding.
                    handler.postDelayed(autoScrollRunnable, 3500)
                }
            }
        }
    }

    /**
     * Marks only the child at position as active; a position outside the child range leaves every
     * dot inactive.
     */
    private fun updateIndicators(position: Int) {
        binding.apply {
            val count = linearLayout.childCount
            for (i in 0 until count) {
                // The cast holds because bind adds only ImageViews to this layout.
                val indicator = linearLayout.getChildAt(i) as ImageView
                indicator.setImageResource(
                    if (i == position) R.drawable.ic_indicator_active else R.drawable.ic_indicator
                )
            }
        }
    }
}
