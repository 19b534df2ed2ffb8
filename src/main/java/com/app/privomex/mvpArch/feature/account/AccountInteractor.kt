package com.app.foodmandu.mvpArch.feature.account

import android.content.Context
import com.app.foodmandu.util.Util

class AccountInteractor {

    // Signs the user out on this device (token, profile, carts), then tells the caller
    fun logout(context: Context?, callback: (Boolean) -> Unit) {
        Util.logout()
        callback(true)
    }
}
