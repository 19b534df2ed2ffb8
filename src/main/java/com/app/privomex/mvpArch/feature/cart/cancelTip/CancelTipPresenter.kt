/*
 * Keeps the dialog as its view and creates one interactor per presenter.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

class CancelTipPresenter(val view: CancelTipDialogFragment) {
    val interactor: CancelTipInteractor = CancelTipInteractor()
}
