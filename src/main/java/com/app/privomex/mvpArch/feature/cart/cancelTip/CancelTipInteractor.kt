/*
 * Declares an empty cancel-tip interactor with no state or behaviour.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

class CancelTipInteractor {}
