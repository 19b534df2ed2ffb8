/*
 * Reacts to checkout callbacks: an error closes the shared progress indicator through Util and
 * ignores the action and error map, while success does nothing.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.util.Util
import com.melderel.checkout.helper.OnCheckOutListener

class CartPostServiceConfigureMelderelBuilderClosure : OnCheckOutListener {
    override fun onError(action: String, errorMap: MutableMap<*, *>) {
        // handle errors here
        Util.dismissProgress()
    }

    override fun onSuccess(stringObjectMap: MutableMap<*, *>) {
    }
}
