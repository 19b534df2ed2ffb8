/*
 * Holds a banner row's slider, page indicator and owning HomeFragment as lateinit fields; reading
 * any of them before binding code assigns it throws UninitializedPropertyAccessException.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.util.SliderLayout
import com.app.foodmandu.util.libs.baseSliderView.Indicators.PagerIndicator

/*
* View Holder for Layout Banner
* */
class LayoutBannerVH(view: View): RecyclerView.ViewHolder(view){
    lateinit var sliderLayout: SliderLayout
    lateinit var pagerIndicator: PagerIndicator
    lateinit var homeFragment : HomeFragment
}
