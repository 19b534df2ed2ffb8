package com.app.privomex.model.listener

interface OnRecommendedProductClickListener {

    fun onAddClicked(position: Int, productId:Int)
    fun onMinusClicked(position: Int, productId:Int)
}
