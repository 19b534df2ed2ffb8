/*
 * Handles both outcomes of a location-settings check for SplashScreenActivity. When the check
 * fails with a resolvable error, onFailure launches the resolution through the activity's result
 * launcher. onActivityResult then receives the user's answer to that resolution.
 */
package splash

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

class LocationSettingsCallback(private val activity: SplashScreenActivity) : OnFailureListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK starts location updates; a cancelled or failed resolution falls back to
        // checkPreferredLocation.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.requestLocationUpdates()
        } else {
            activity.checkPreferredLocation()
        }
    }

    override fun onFailure(e: Exception) {
        if (e is ApiException) {
            // Other ApiException status codes are ignored, and nothing is launched if
            // activityResultLauncher is null.
            if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    val resolvable: ResolvableApiException = e as ResolvableApiException
                    activity.activityResultLauncher?.launch(IntentSenderRequest.Builder(resolvable.resolution.intentSender).build())
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        } else {
            e.localizedMessage
        }
    }
}
