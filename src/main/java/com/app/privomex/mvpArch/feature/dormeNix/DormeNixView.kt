/*
 * View contract for a DormeNix screen: a caller hands it a possibly null DormeNixResponse to
 * display.
 */
package com.app.foodmandu.mvpArch.feature.dormeNix

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.vedorRating.DormeNixResponse

interface DormeNixView : BaseView {
    fun showDormeNix(dormeNixResponse: DormeNixResponse?)
}
