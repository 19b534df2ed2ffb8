/*
 * Empty marker interface that CancelTipDialogFragment implements as its view.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

interface CancelTipView
