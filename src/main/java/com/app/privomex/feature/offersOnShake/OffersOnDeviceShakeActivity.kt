/*
 * Runs the shake-to-win offer screen: it reads the prize, coupon code and rules from intent
 * extras, attaches a ShakeDetector to the default accelerometer, and prepares a one-shot Lottie
 * animation and a sound clip. ShakeDetector reads and writes this activity's public fields
 * (claimed, prize, couponCode, offline, binding) directly, so those fields are the state the two
 * classes share. The sensor listener is unregistered in onDestroy only if it was registered. Sound
 * is muted on pause and started on resume only while gameFinished is true.
 */
package com.app.foodmandu.feature.offersOnShake

import android.content.Context
import android.hardware.Sensor
import android.media.MediaPlayer
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import app.click.SwitchClickListener
import com.app.foodmandu.GodFatherActivity
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityOffersOnShakeBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.ShakeHttpService
import com.app.foodmandu.util.extensions.applyInsets

class OffersOnDeviceShakeActivity : GodFatherActivity(), ShakeDetector.Listener {
    companion object{
        const val INITIAL_VALUE = 0
    }

    var won = false
    var prize = ""
    /**
     * Set to true by ShakeDetector on the first detected shake, so later shakes do not trigger
     * another claim.
     */
    var claimed = false
    var gameFinished = false
    /**
     * Set by ShakeDetector when there is no network at claim time, in which case no claim request
     * is sent.
     */
    var offline = false
    var binding: ActivityOffersOnShakeBinding? = null
    var couponCode: String = ""
    var rules : String = ""
    var mediaPlayer: MediaPlayer? = null
    var claimCode: String? = ""
    var claimNote: String? = ""
    /**
     * Holds the detector only when registerListener was actually called, so onDestroy unregisters
     * exactly what was registered.
     */
    private var registeredShakeDetector: ShakeDetector? = null

    val shakeService = ShakeHttpService()


    /**
     * While gameFinished is false the default back handling runs; once it is true, back does
     * nothing here, but the session flag is set in both cases.
     */
    override fun onBackPressed() {
        if (!gameFinished) {
            super.onBackPressed()
        }
        BaseMvpActivity.sessionExpired = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOffersOnShakeBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        binding?.rootLayout?.let { rootLayout ->
            setContentView(rootLayout)
            rootLayout.applyInsets()
        }

        //Prizes
        if (intent.hasExtra("INTENT_PRIZE")) {
            // A missing or null extra leaves an empty string, which ShakeDetector treats as
            // claimable because it matches neither try-again value.
            prize = intent.getStringExtra("INTENT_PRIZE") ?: ""
        }

        // Coupon Code
        if (intent.hasExtra("INTENT_CODE")) {
            couponCode = intent.getStringExtra("INTENT_CODE") ?: ""
        }

        // Rules
        if (intent.hasExtra("INTENT_RULES")) {
            rules = intent.getStringExtra("INTENT_RULES") ?: ""
        }

        binding?.imageView?.setOnClickListener(SwitchClickListener(this,6))

        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val shakeDetector = ShakeDetector(this)
        // A new detector has no sensor yet, so this branch runs on every create; on a device
        // without an accelerometer nothing is registered and shakes never fire.
        if (shakeDetector.sensor == null) {
            val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            shakeDetector.sensor = accelerometer
            if (accelerometer != null) {
                // The fastest delivery rate gives the most samples inside ShakeDetector's 250 ms
                // window.
                sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_FASTEST)
                registeredShakeDetector = shakeDetector
            }
        }
        binding?.animationView?.apply {
            imageAssetsFolder = "images/beer"
            setAnimation(R.raw.beer)
            // A repeat count of 0 makes the animation play once per playAnimation call.
            repeatCount = INITIAL_VALUE
            adjustViewBounds = true

            addAnimatorListener(LottieAnimationListener(activity = this@OffersOnDeviceShakeActivity))
        }

        // MediaPlayer.create returns null if creation fails, which is why every later use is
        // null-safe.
        mediaPlayer = MediaPlayer.create(this, R.raw.dog_barking)

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        registeredShakeDetector?.let {
            (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it)
        }
        registeredShakeDetector = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home button goes through onBackPressed, so the same gameFinished check
        // applies.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Only the volume is set to zero, so a playing clip keeps running silently while the
        // screen is paused.
        mediaPlayer?.setVolume(0f, 0f)
    }

    override fun onResume() {
        super.onResume()
        // Playback starts and volume is restored only once the game is finished; before that,
        // resuming leaves the player untouched.
        if (gameFinished) {
            gameFinished = true
            mediaPlayer?.start()
            mediaPlayer?.setVolume(1f, 1f)
        }
    }

}
