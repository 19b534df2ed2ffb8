/*
 * Holds a nullable listener, null until assigned, whose interface declares no methods.
 */
package com.app.foodmandu.feature.http

class FavouriteHttpService {
    var listener: FavouriteUnFavouriteListener? = null

    interface FavouriteUnFavouriteListener
}
