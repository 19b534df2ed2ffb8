/*
 * Banner page transformer whose transformPage override is empty, so it adds no per-page change for
 * any view or position.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import com.app.foodmandu.util.libs.baseSliderView.Transformers.BaseTransformer

/*
* Transformer for banner
* */
class LayoutBannerVHBindClosure:BaseTransformer(){

    override fun transformPage(view: View, position: Float) {

    }
}
