/*
 * Callback for an update click on a food, with an optional position.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

import com.app.foodmandu.model.Food

interface UpdateItemClickListener {
    fun onUpdateItemClick(position: Int?, food: Food)
}
