/*
 * The view contract for the cart confirm screen, adding nothing to BaseView.
 */
package com.app.foodmandu.mvpArch.feature.cartConfirm

import com.app.foodmandu.feature.shared.base.BaseView

interface CartConfirmView : BaseView {

}
