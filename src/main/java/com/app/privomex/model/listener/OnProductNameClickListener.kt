/*
 * Separate callbacks for clicks on a product's name and on its icon.
 */
package com.app.foodmandu.model.listener

interface OnProductNameClickListener {

    fun onNameClicked()
    fun onIconClicked()

}
