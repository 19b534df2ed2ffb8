package com.app.foodmandu.feature.analytics

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Trackings can only get done on Activity but not on Fragments.
 * So while trackning any fragment events, send activity context instead.
 */
class FirebaseAnalyticsHelper(private val context: Context?) {

    private var analytics: FirebaseAnalytics? = if(context != null) FirebaseAnalytics.getInstance(context) else null

    fun trackScreen(screen: String?){
        if(context == null) return

        if(analytics == null){
            analytics = FirebaseAnalytics.getInstance(context)
        }
        analytics?.setCurrentScreen(context as Activity, screen, null)
    }
}
