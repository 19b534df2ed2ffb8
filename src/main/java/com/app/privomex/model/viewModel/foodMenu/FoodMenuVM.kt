package com.app.privomex.model.viewModel.foodMenu

import com.app.privomex.model.Category
import com.app.privomex.model.FoodMenu

class FoodMenuVM(val foodMenuListAll: ArrayList<FoodMenu>? = null,
                 val foodCategoryList: ArrayList<Category>? = null,
                 val foodMenuListFavourite: ArrayList<FoodMenu>? = null)
