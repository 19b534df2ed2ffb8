/*
 * Records a shake claim result on the activity: sets won and stores code and note, and the code
 * later fills the result dialog.
 */
package com.app.foodmandu.feature.offersOnShake

import com.app.foodmandu.feature.http.ShakeHttpService

class ClaimResultListener(val activity: OffersOnDeviceShakeActivity) : ShakeHttpService.ShakeClaimHttpServiceListener {
    override fun onClaimResult(code: String?, note: String?) {
        activity.won = true
        activity.claimCode = code
        activity.claimNote = note
    }

}
