/*
 * Dialog listener for a login prompt: the negative button does nothing, while the positive one
 * marks the session as expired and starts LoginActivity from the fragment's activity.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Intent
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnDialogClickListener
import com.app.foodmandu.mvpArch.feature.login.LoginActivity

class StoreDetailRevampFragmentShowLoginPromptClosure(private val fragment: StoreDetailRevampFragment) :
    OnDialogClickListener {

    override fun onNegClicked() {

    }

    override fun onPosClicked() {
        // The flag is set before startActivity, so it is already true when LoginActivity opens.
        BaseMvpActivity.sessionExpired = true
        fragment.startActivity(
            Intent(
                fragment.activity,
                LoginActivity::class.java
            )
        )
    }
}
