/*
 * View contract for this screen, adding no members beyond BaseView.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.feature.shared.base.BaseView

interface CartDeliveryToAddressView : BaseView {
}
