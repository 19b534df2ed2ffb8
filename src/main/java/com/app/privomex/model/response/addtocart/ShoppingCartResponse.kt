/*
 * Named list type for deserializing a top-level JSON array of carts.
 */
package com.app.foodmandu.model.response.addtocart

class ShoppingCartResponse : ArrayList<ShoppingCartResponseItem>()
