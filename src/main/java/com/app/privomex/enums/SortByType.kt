/*
 * Names the four sort orders: Relevance, Distance, Favourites and Vendors.
 */
package com.app.foodmandu.enums

enum class SortByType {
    Relevance, Distance, Favourites, Vendors
}
