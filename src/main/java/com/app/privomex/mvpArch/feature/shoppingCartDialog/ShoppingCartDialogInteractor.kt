/*
 * Gives each interactor instance its own ShoppingCartRepository, created at construction.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

class ShoppingCartDialogInteractor{
    val repository :ShoppingCartRepository= ShoppingCartRepository()

}
