package com.app.foodmandu.feature.offersOnShake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Handler
import app.callbacks2.ViewActionRunnable
import app.network.async.GetRetryMessageHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.ShakeHttpServiceShakeClaimClosure
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity.Companion.INITIAL_VALUE
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import java.util.Locale

private const val SENSITIVITY_MEDIUM = 13

private const val ACCELERATION_THRESHOLD = SENSITIVITY_MEDIUM * SENSITIVITY_MEDIUM

class ShakeDetector(private val activity: OffersOnDeviceShakeActivity) : SensorEventListener {

    private val queue = SampleQueue()
    var sensor: Sensor? = null

    interface Listener


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val force = x * x + y * y + z * z
        val isAccelerating = force > ACCELERATION_THRESHOLD

        val timestamp = event.timestamp
        queue.addSample(timestamp, isAccelerating)

        // Shaking: the window is long enough and about three quarters of its samples are accelerating
        val oldestSample = queue.oldestSampleSample
        if (oldestSample != null
            && timestamp - oldestSample.timestampNanos >= SampleQueue.SHAKE_WINDOW_TIME_INTERVAL_NANOS
            && queue.shakeHits >= (queue.currentCount shr 1) + (queue.currentCount shr 2)) {

            queue.clear()

            if (!activity.claimed) {
                activity.claimed = true

                if (activity.prize.trim().uppercase(Locale.getDefault()) != "TRYAGAIN"
                    && activity.prize.trim().uppercase(Locale.getDefault()) != "TRY AGAIN") {
                    // make Server call
                    if (!Util.isNetworkConnected(activity)) {
                        activity.offline = true
                    } else {
                        val listener = ClaimResultListener(activity)
                        val params = RequestParams()
                        params.put("code", activity.couponCode)
                        val claimCallback = ShakeHttpServiceShakeClaimClosure(listener, activity)
                        PrivoMexRestClient.ensureLoggedIn(
                            GetRetryMessageHandler(activity, claimCallback, params, "FoodFest/2020/games/shakegame/claimprize")
                        )
                    }
                }

                activity.binding?.animationView?.playAnimation()
                Handler().postDelayed(ViewActionRunnable(activity, 0), 2860)

            }
        }
    }

    class SampleQueue {
        private val sampleDiscardingQueue = SamplePool()

        var oldestSampleSample: Sample? = null
        private var sampleSampleIndex: Sample? = null
        var currentCount = INITIAL_VALUE
        var shakeHits = INITIAL_VALUE

        fun addSample(timestampNanos: Long, isAccelerating: Boolean) {
            // Drop samples older than the window, but keep the minimum number of samples
            val cutoffNanos = timestampNanos - SHAKE_WINDOW_NANOS
            while (currentCount >= SHAKE_MIN_SAMPLE_POINTS) {
                val candidate = oldestSampleSample
                if (candidate == null || cutoffNanos - candidate.timestampNanos <= INITIAL_VALUE) {
                    break
                }
                removeOldSampleFromQueue()
            }

            val sample = sampleDiscardingQueue.getNextSamplePoint()
            sample.timestampNanos = timestampNanos
            sample.accelerating = isAccelerating
            sample.next = null
            if (sampleSampleIndex != null) {
                sampleSampleIndex!!.next = sample
            }
            sampleSampleIndex = sample
            if (oldestSampleSample == null) {
                oldestSampleSample = sample
            }

            currentCount++
            if (isAccelerating) {
                shakeHits++
            }
        }

        fun removeOldSampleFromQueue(): Sample? {
            val sample = oldestSampleSample
            if (sample != null) {
                oldestSampleSample = sample.next
                if (oldestSampleSample == null) {
                    sampleSampleIndex = null
                }
                currentCount--
                if (sample.accelerating) {
                    shakeHits--
                }
                sampleDiscardingQueue.pool(sample)
            }
            return sample
        }

        fun clear() {
            while (oldestSampleSample != null) {
                removeOldSampleFromQueue()
            }
            currentCount = INITIAL_VALUE
            shakeHits = INITIAL_VALUE
            sampleSampleIndex = null
            oldestSampleSample = null
        }

        companion object {
            private const val SHAKE_MIN_SAMPLE_POINTS = 4

            private const val SHAKE_WINDOW_NANOS = 500000000L
            val SHAKE_WINDOW_TIME_INTERVAL_NANOS = SHAKE_WINDOW_NANOS shr 1
        }
    }

    /** An accelerometer sample.  */

    class Sample {
        //time happened at nanosecond
        var timestampNanos = INITIAL_VALUE.toLong()
        var accelerating = false
        var next: Sample? = null
    }

    /** A pool of [Sample] instances.  */

    private class SamplePool {
        private var haschosen: Sample? = null

        fun getNextSamplePoint(): Sample {
            var sample = haschosen
            if (sample == null) {
                sample = Sample()
            } else {
                haschosen = sample.next
            }
            return sample
        }

        fun pool(sample: Sample?) {
            sample?.next = haschosen
            haschosen = sample
        }
    }
}
