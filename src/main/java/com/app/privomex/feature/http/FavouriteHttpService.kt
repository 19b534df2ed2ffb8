package com.app.privomex.feature.http

class FavouriteHttpService {
    var listener: FavouriteUnFavouriteListener? = null

    interface FavouriteUnFavouriteListener
}
