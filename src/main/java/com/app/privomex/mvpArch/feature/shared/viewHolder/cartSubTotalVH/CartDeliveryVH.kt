/*
 * Declares a cart view-holder subtype of CartTotalMainVH that adds nothing of its own.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH

class CartDeliveryVH protected constructor() : CartTotalMainVH(null!!)
