package com.app.privomex.mvpArch.feature.shared.listeners

import com.app.privomex.model.Food

interface UpdateItemClickListener {
    fun onUpdateItemClick(position: Int?, food: Food)
}
