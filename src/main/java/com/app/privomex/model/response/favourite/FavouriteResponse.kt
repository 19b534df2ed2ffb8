/*
 * Gson can read a top-level JSON array of favourite items straight into this list subclass.
 */
package com.app.foodmandu.model.response.favourite

class FavouriteResponse : ArrayList<FavouriteResponseItem>()
