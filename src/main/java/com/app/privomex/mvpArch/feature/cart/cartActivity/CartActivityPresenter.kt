/*
 * Presenter typed to CartActivityView through BasePresenter, adding no members of its own.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartActivity

import com.app.foodmandu.feature.shared.base.BasePresenter

class CartActivityPresenter : BasePresenter<CartActivityView>()
