/*
 * Lets Gson parse a top-level JSON array directly into a list of search result entries.
 */
package com.app.foodmandu.model.response.universalSearch

class UniversalSearchFoodResponse : ArrayList<UniversalSearchFoodResponseItem>()
