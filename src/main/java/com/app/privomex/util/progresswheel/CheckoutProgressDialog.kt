/*
 * Holds one shared, nullable Dialog reference in a companion object, initially null.
 */
package com.app.foodmandu.util.progresswheel

import android.app.Dialog

class CheckoutProgressDialog {
    companion object {
        var dialog: Dialog? = null
    }
}
