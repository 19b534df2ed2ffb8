/*
 * Declares an empty class with no members, so it holds no state or behaviour of its own.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class StoreMenuFavouriteInteractor
