package com.app.privomex.model.response.favourite

class FavouriteResponse : ArrayList<FavouriteResponseItem>()
