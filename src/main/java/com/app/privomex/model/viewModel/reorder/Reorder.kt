package com.app.privomex.model.viewModel.reorder

class Reorder(
    val unavailableItems: ArrayList<String> = ArrayList()
)
