/*
 * Accepts any result or error message and does nothing with either.
 */
package com.app.foodmandu.mvpArch.feature.account

import com.synevik.library.core.Callback

class AccountFragmentLogOutActionClosure1x1 : Callback<Any?>() {
    override fun onSuccess(data: Any?) {
    }

    override fun onError(message: String) {}
}
