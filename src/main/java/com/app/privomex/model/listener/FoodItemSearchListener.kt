/*
 * Click callbacks for a two-level list: a parent row, or a child row with its checked state.
 */
package com.app.foodmandu.model.listener

interface FoodItemSearchListener {
    fun onParentItemClicked(parentPosition: Int)
    fun onChildItemClicked(parentPosition: Int, childPosition: Int, isChecked: Boolean)
}
