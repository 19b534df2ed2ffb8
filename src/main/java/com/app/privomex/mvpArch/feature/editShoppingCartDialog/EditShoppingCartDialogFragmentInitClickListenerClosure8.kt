/*
 * A click listener whose onClicked does nothing, so the click has no effect.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import com.app.foodmandu.model.listener.OnClickListener

class EditShoppingCartDialogFragmentInitClickListenerClosure8 : OnClickListener {
    override fun onClicked() {
    }
}
