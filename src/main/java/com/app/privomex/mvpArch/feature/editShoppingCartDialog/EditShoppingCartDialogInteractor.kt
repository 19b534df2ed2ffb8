/*
 * Holds the shopping-cart repository, created once for each interactor instance.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

class EditShoppingCartDialogInteractor {
    val repository: ShoppingCartRepository = ShoppingCartRepository()
}
