package com.app.privomex.feature.http

import com.app.privomex.util.Util
import com.melderel.checkout.helper.OnCheckOutListener

class CartPostServiceConfigureMelderelBuilderClosure : OnCheckOutListener {
    override fun onError(action: String, errorMap: MutableMap<*, *>) {
        // handle errors here
        Util.dismissProgress()
    }

    override fun onSuccess(stringObjectMap: MutableMap<*, *>) {
    }
}
