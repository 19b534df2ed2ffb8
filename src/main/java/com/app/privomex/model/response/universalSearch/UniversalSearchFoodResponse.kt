package com.app.privomex.model.response.universalSearch

class UniversalSearchFoodResponse : ArrayList<UniversalSearchFoodResponseItem>()
