/*
 * Feeds a ViewPager2 inside a bottom sheet, with one child fragment per image string; the string
 * is passed in the fragment's arguments. autoSlide runs a repeating 3-second Handler loop that
 * advances the pager and wraps around at the end. An observer on the bottom sheet's lifecycle
 * removes the pending callback on ON_DESTROY, so the loop stops with the sheet.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.storeImadeSliderAdapter

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StoreImageSliderAdapter(
    fragment: BottomSheetDialogFragment, private val images: List<String>?
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    var currentPosition: Int?=0
    /**
     * A null or empty list still yields one page, and its fragment receives an empty string.
     */
    override fun getItemCount(): Int = if(!images.isNullOrEmpty()) images.size else 1

    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && ::handler.isInitialized) handler.removeCallbacks(runnable)
        })
    }

    fun autoSlide(pager: ViewPager2?) {
        // Cancels any earlier loop so repeated calls don't stack timers.
        if (::handler.isInitialized) handler.removeCallbacks(runnable)
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                // Wraps to 0 after the last page; for example, with 3 pages the order is 0, 1, 2,
                // 0.
                currentPosition = if (currentPosition == pager?.adapter?.itemCount?.minus(1)) {
                    0
                } else {
                    currentPosition?.plus(1)
                }
                pager?.setCurrentItem(currentPosition?:0, true)
                // Reposts itself, so the loop continues until removeCallbacks runs.
                handler.postDelayed(this, 3000) // Slide every 3 seconds
            }
        }
        handler.postDelayed(runnable, 3000)
    }

    override fun createFragment(position: Int): Fragment {
        // getOrNull keeps the single placeholder page from throwing when the list is null or
        // empty.
        val imageResId = images?.getOrNull(position) ?: ""
        val fragment = ImageFragment()
        val bundle = Bundle()
        bundle.putString("image_res_id", imageResId)
        fragment.arguments = bundle
        return fragment
    }
}
