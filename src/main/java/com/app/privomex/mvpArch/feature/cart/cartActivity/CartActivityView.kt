/*
 * Cart activity view contract that extends BaseView and declares no methods of its own.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartActivity

import com.app.foodmandu.feature.shared.base.BaseView

interface CartActivityView : BaseView
