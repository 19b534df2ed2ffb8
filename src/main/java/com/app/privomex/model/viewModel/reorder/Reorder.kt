/*
 * Holds unavailable item strings; the list defaults to empty, never null.
 */
package com.app.foodmandu.model.viewModel.reorder

class Reorder(
    val unavailableItems: ArrayList<String> = ArrayList()
)
