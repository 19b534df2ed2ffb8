/*
 * Carries a possibly null FoodMenu, exposed as a read-only property.
 */
package com.app.foodmandu.model.event

import com.app.foodmandu.model.FoodMenu

class FavouriteEvent(val foodMenu: FoodMenu?)
