/*
 * Detects a shake from accelerometer events and, on the first shake, starts the prize claim on the
 * owning activity. Each event's squared magnitude is compared with a threshold and recorded in
 * SampleQueue, a linked list of recent samples whose nodes are recycled through SamplePool. When
 * the queue spans at least 250 ms and enough of its samples are accelerating, the queue is
 * cleared. If the activity has not claimed yet, it marks the claim, sends a request with the
 * coupon code unless the prize is a try-again value or the device is offline, plays the animation
 * and posts a delayed runnable.
 */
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

/**
 * Comparing with 13 * 13 = 169 avoids a square root; gravity alone (about 9.81, squared about 96)
 * stays below it.
 */
private const val ACCELERATION_THRESHOLD = SENSITIVITY_MEDIUM * SENSITIVITY_MEDIUM

class ShakeDetector(private val activity: OffersOnDeviceShakeActivity) : SensorEventListener {

    private val queue = SampleQueue()
    /**
     * Assigned by the activity; this class never reads it.
     */
    var sensor: Sensor? = null

    interface Listener


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Example: values (10, 8, 5) give 100 + 64 + 25 = 189, which is above 169 and so counts as
        // accelerating.
        val force = x * x + y * y + z * z
        val isAccelerating = force > ACCELERATION_THRESHOLD

        val timestamp = event.timestamp
        queue.addSample(timestamp, isAccelerating)

        // Shaking: the window is long enough and about three quarters of its samples are accelerating
        val oldestSample = queue.oldestSample
        // Integer shifts round down: with 8 samples, 4 + 2 = 6 hits are needed (75%), but with 7
        // samples only 3 + 1 = 4 hits are needed (about 57%).
        if (oldestSample != null
            && timestamp - oldestSample.timestampNanos >= SampleQueue.SHAKE_WINDOW_TIME_INTERVAL_NANOS
            && queue.shakeHits >= (queue.currentCount shr 1) + (queue.currentCount shr 2)) {

            // Clearing forces the next shake to build a fresh window of at least 250 ms.
            queue.clear()

            if (!activity.claimed) {
                activity.claimed = true

                // Trimming and upper-casing make the check ignore case and surrounding spaces, so
                // " try again " also skips the request.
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

                // The animation and delayed runnable run whether or not a request was sent,
                // including when the device is offline.
                activity.binding?.animationView?.playAnimation()
                // Handler() binds to the current thread's looper, which is the main thread because
                // the listener was registered without a handler.
                Handler().postDelayed(ViewActionRunnable(activity, 0), 2860)

            }
        }
    }

    /**
     * A singly linked queue from oldest to newest sample; currentCount and shakeHits are updated
     * together with every add and remove.
     */
    class SampleQueue {
        private val pool = SamplePool()

        var oldestSample: Sample? = null
        private var newestSample: Sample? = null
        var currentCount = INITIAL_VALUE
        var shakeHits = INITIAL_VALUE

        fun addSample(timestampNanos: Long, isAccelerating: Boolean) {
            // Drop samples older than the window, but keep the minimum number of samples
            val cutoffNanos = timestampNanos - SHAKE_WINDOW_NANOS
            // Example: a new sample at 1000 ms gives a cutoff of 500 ms, so a 400 ms oldest sample
            // is dropped while at least 4 samples remain; a sample exactly at the cutoff is kept.
            while (currentCount >= SHAKE_MIN_SAMPLE_POINTS) {
                val candidate = oldestSample
                if (candidate == null || cutoffNanos - candidate.timestampNanos <= INITIAL_VALUE) {
                    break
                }
                removeOldSampleFromQueue()
            }

            val sample = pool.getNextSamplePoint()
            sample.timestampNanos = timestampNanos
            sample.accelerating = isAccelerating
            // Pooled nodes can still carry an old link, so it is reset before the node becomes the
            // tail.
            sample.next = null
            if (newestSample != null) {
                newestSample!!.next = sample
            }
            newestSample = sample
            if (oldestSample == null) {
                oldestSample = sample
            }

            currentCount++
            if (isAccelerating) {
                shakeHits++
            }
        }

        /**
         * Unlinks the head, undoes its counts and returns the node to the pool; on an empty queue
         * it changes nothing and returns null.
         */
        fun removeOldSampleFromQueue(): Sample? {
            val sample = oldestSample
            if (sample != null) {
                oldestSample = sample.next
                if (oldestSample == null) {
                    newestSample = null
                }
                currentCount--
                if (sample.accelerating) {
                    shakeHits--
                }
                pool.pool(sample)
            }
            return sample
        }

        fun clear() {
            while (oldestSample != null) {
                removeOldSampleFromQueue()
            }
            currentCount = INITIAL_VALUE
            shakeHits = INITIAL_VALUE
            newestSample = null
            oldestSample = null
        }

        companion object {
            private const val SHAKE_MIN_SAMPLE_POINTS = 4

            private const val SHAKE_WINDOW_NANOS = 500000000L
            /**
             * Half the 500 ms trim window, that is 250 ms, which is the shortest span that can
             * count as a shake.
             */
            val SHAKE_WINDOW_TIME_INTERVAL_NANOS = SHAKE_WINDOW_NANOS shr 1
        }
    }

    /** An accelerometer sample.  */

    class Sample {
        //time happened at nanosecond
        var timestampNanos = INITIAL_VALUE.toLong()
        var accelerating = false
        /**
         * Serves both as the queue link and as the free-list link inside SamplePool.
         */
        var next: Sample? = null
    }

    /** A pool of [Sample] instances.  */

    private class SamplePool {
        private var head: Sample? = null

        /**
         * Pops a node from the free list, or allocates one when the list is empty.
         */
        fun getNextSamplePoint(): Sample {
            var sample = head
            if (sample == null) {
                sample = Sample()
            } else {
                head = sample.next
            }
            return sample
        }

        /**
         * Pushes the node onto the front of the free list.
         */
        fun pool(sample: Sample?) {
            sample?.next = head
            head = sample
        }
    }
}
