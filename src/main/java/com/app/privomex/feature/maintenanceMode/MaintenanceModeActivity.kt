/*
 * Shows a maintenance screen with an optional message and a looping animation, and sends the user
 * back to the splash screen when they return to it. onCreate inflates the binding, turns on
 * edge-to-edge layout, dismisses any shown progress dialog, fills in the message and starts the
 * animation. The skipNextResume flag lets the first onResume after creation pass untouched. Any
 * later resume sets the inherited sessionExpired flag, starts SplashScreenActivity and finishes
 * this screen.
 */
package com.app.foodmandu.feature.maintenanceMode

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityMaintenanceModeBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applyInsets

class MaintenanceModeActivity : BaseMvpActivity<MaintenanceModeView, MaintenanceModePresenter>(),MaintenanceModeView {

    private var binding: ActivityMaintenanceModeBinding? = null
    /**
     * Starts true because onResume also runs right after onCreate; without it the screen would
     * redirect before the user ever saw it.
     */
    private var skipNextResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceModeBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        binding?.rootLayout?.let { rootLayout ->
            setContentView(rootLayout)
            rootLayout.applyInsets()
        }

        Util.dismissProgress()
        intent?.let { currentIntent ->

            val message: String? = if (currentIntent.hasExtra("INTENT_MAINTENANCE_MSG")) {
                currentIntent.getStringExtra("INTENT_MAINTENANCE_MSG")
            } else {
                ""
            }

            // A missing extra gives an empty string and a non-String extra gives null; either way
            // the layout's default message text stays.
            if (!message.isNullOrEmpty()) {
                binding?.messageText?.text = message
            }
        }

        binding?.animationView?.apply {

            imageAssetsFolder = "images/maintenance"
            setAnimation(R.raw.maintenance_mode)
            playAnimation()
            repeatCount = ValueAnimator.INFINITE
            adjustViewBounds = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        sessionExpired = true
        startActivity(
            Intent(this, SplashScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        // Finishing removes this screen, so going back from the splash screen cannot land here
        // again.
        finish()

    }

    override fun createPresenter(): MaintenanceModePresenter {
        return MaintenanceModePresenter()
    }
}
