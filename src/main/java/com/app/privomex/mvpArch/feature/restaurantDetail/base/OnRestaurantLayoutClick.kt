/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.base

interface OnRestaurantLayoutClick {
}
