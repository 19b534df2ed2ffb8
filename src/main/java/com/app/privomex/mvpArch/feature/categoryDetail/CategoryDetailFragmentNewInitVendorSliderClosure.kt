/*
 * A BaseTransformer whose transformPage override does nothing, so each page view is left as it is
 * at every position.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.view.View
import com.app.foodmandu.util.libs.baseSliderView.Transformers.BaseTransformer

class CategoryDetailFragmentNewInitVendorSliderClosure : BaseTransformer() {

    override fun transformPage(
        view: View,
        position: Float
    ) {
        // Do nothing
    }
}
