/*
 * Listener for the home-categories request started after the user confirms a location. On success
 * it hides progress and then either returns a result to the caller or opens the main screen. On
 * error it shows the message and clears the list selection so the user can choose again.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.mvpArch.feature.shared.adapter.LocationSelectionAdapter
import com.app.foodmandu.util.Util

class PreferredLocationActivityClickCallback(
    private val activity: PreferredLocationActivity,
    private val clickListener: PreferredLocationActivityInitListenersClosure
) : HomeCategoriesHttpService.HomeCategoriesListener {

    override fun onSuccess() {
        Util.dismissProgress()

        // Flags 12 and 13 take the same path: return RESULT_OK with firstTimeSelection as an
        // extra, then close this screen.
        when (activity.universalFlag) {
            12 -> {
                BaseMvpActivity.sessionExpired = true
                val intent = Intent()
                intent.putExtra("intent_distanceChosenFirstTime", clickListener.firstTimeSelection)
                activity.setResult(AppCompatActivity.RESULT_OK, intent)
                activity.finish()
            }

            13 -> {
                BaseMvpActivity.sessionExpired = true
                val intent = Intent()
                intent.putExtra("intent_distanceChosenFirstTime", clickListener.firstTimeSelection)
                activity.setResult(AppCompatActivity.RESULT_OK, intent)
                activity.finish()
            }

            else -> {
                PreferredLocationActivity.openMainAndFinish(activity)
            }
        }

    }

    override fun onError(load: String) {
        Util.dismissProgress()
        // After the dialog, a selectedIndex of -1 and a full refresh leave no row highlighted.
        Util.showErrorDialog(activity, load)
        (activity.binding?.recyclerView?.adapter as LocationSelectionAdapter).selectedIndex = -1
        (activity.binding?.recyclerView?.adapter as LocationSelectionAdapter).notifyDataSetChanged()
    }
}
