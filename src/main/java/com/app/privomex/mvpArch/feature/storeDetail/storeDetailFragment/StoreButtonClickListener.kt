package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.view.View

/** The legacy store page's action button (kind 0): opens the store's cart. */
class StoreButtonClickListener(private val fragment: StoreDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.openCart()
}
