/*
 * Dialog fragment base that gives subclasses an analytics helper built in onCreate.
 */
package com.app.foodmandu.feature.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper

open class BaseDialogFragment :
    DialogFragment() {
    /**
     * Stays null until onCreate runs, so read it only afterwards.
     */
    var analyticsHelper: FirebaseAnalyticsHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsHelper = FirebaseAnalyticsHelper(context)
    }
}
