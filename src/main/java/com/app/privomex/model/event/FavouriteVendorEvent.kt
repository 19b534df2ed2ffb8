/*
 * Bundles a vendor id, a favourite flag and an optional position.
 */
package com.app.foodmandu.model.event

class FavouriteVendorEvent(val vendorId: Int, val fav: Boolean, val position: Int?)
