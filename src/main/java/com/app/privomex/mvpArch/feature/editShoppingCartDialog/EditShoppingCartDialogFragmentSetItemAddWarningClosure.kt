/*
 * Observes a single string result for the edit-cart dialog. Both outcomes first dismiss the
 * progress indicator, and an error hides the warning banner.
 */
package com.app.foodmandu.mvpArch.feature.editShoppingCartDialog

import android.view.View

import com.app.foodmandu.util.Util

import io.reactivex.observers.DisposableSingleObserver

class EditShoppingCartDialogFragmentSetItemAddWarningClosure(private val fragment: EditShoppingCartDialogFragment) :
    DisposableSingleObserver<String>() {
    override fun onError(e: Throwable) {
        Util.dismissProgress()
        EditShoppingCartDialogFragment.hideBanner(fragment)
    }

    override fun onSuccess(msg: String) {
        Util.dismissProgress()
        // An empty message means there is no warning, so it hides the banner just as an error
        // does.
        if (msg.isNotEmpty()) {
            fragment.binding?.bannerLayout?.visibility = View.VISIBLE
            fragment.binding?.warningText?.text = msg
        } else {
            EditShoppingCartDialogFragment.hideBanner(fragment)
        }
    }
}
