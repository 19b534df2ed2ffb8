package com.app.privomex.model.response.addtocart

class ShoppingCartResponse : ArrayList<ShoppingCartResponseItem>()
