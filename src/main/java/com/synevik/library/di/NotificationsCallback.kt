package com.synevik.library.di

import android.content.Context
import com.synevik.library.repository.models.push.HCPushDataModel

/** Told of each chat notification the SDK shows. */
open class NotificationsCallback {
    open fun onNotificationShown(context: Context, pushData: HCPushDataModel) = Unit
}
