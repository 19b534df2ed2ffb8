/*
 * Quantity step callbacks for a listed product, carrying its position and id.
 */
package com.app.foodmandu.model.listener

interface OnRecommendedProductClickListener {

    fun onAddClicked(position: Int, productId:Int)
    fun onMinusClicked(position: Int, productId:Int)
}
