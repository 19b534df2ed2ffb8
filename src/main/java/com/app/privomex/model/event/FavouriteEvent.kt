package com.app.privomex.model.event

import com.app.privomex.model.FoodMenu

class FavouriteEvent(val foodMenu: FoodMenu?)
