/*
 * Gathers unrelated Android, Compose, RxJava, Coil and dialog callbacks into one class, where the
 * integer mode picks the behaviour for the interfaces that branch on it. In subscribe, mode 5
 * emits the store config, 6 emits the first saved app info, 7 deletes every delivery schedule, and
 * any other mode emits the saved credentials stamped with the current user id. The mode also
 * chooses between overlap and centre containment in isIncluded, and between a piecewise curve and
 * identity in transform. onComplete writes a successful string result to preferences as the device
 * id and then refreshes Constants.deviceId from PrefUtils.
 */
package app.callbacks

import android.view.View
import androidx.compose.animation.core.Easing
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import coil3.EventListener
import coil3.request.ImageRequest
import com.activeandroid.query.Select
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.util.constants.Constants
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.PrefUtils
import com.app.foodmandu.util.prefs.Prefs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import app.support.CommonUtils
import kotlin.math.abs

/**
 * The mode is fixed when the object is built, so each instance keeps one behaviour for its whole
 * life.
 */
class SyneVikCallable(val mode: Int) : GoogleMap.OnMarkerClickListener, OnApplyWindowInsetsListener, OnCompleteListener<Any?>, Consumer<Any?>, SingleOnSubscribe<Any?>, Easing, TextInclusionStrategy, VisualTransformation, CallbackToFutureAdapter.Resolver<Any?>, EventListener.Factory, SweetAlertDialog.OnSweetClickListener {
    // the first argument is not used
    constructor(source: Any?, mode: Int) : this(mode)

    /**
     * Reads one credentials row and the first user, then copies the user's id into the row before
     * emitting it. With no user, toString on the null id stores the text "null". With no
     * credentials row, the single fails through CommonUtils.emitError.
     */
    private fun emitSyneVikCredentials(emitter: SingleEmitter<Any?>) {
        val syneVikCredentialsList: SyneVikCredentials? =
            Select().from(SyneVikCredentials::class.java).executeSingle<SyneVikCredentials>()
        val userInfos = UserInfo.getAll()
        var userInfoDTO: UserInfo? = null
        if (userInfos != null && userInfos.size > 0) {
            userInfoDTO = userInfos[0]
        }
        if (syneVikCredentialsList != null) {
            syneVikCredentialsList.userId = userInfoDTO?.userId.toString()
            emitter.onSuccess(syneVikCredentialsList)
        } else {
            CommonUtils.emitError("", emitter)
        }
    }

    /**
     * Returning false does not consume the click, so the map still applies its default marker
     * handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    /**
     * The shown text equals the input, and the identity mapping keeps every cursor offset
     * unchanged.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(text, OffsetMapping.Identity)
    }

    /**
     * The future fails at once, so anything waiting on it gets this IllegalStateException and
     * never a value. The returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.setException(
            IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker"
                        + " to provide an implementation for"
                        + "`getForegroundInfoAsync()`"
            )
        )
        return "default failing getForegroundInfoAsync"
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (mode) {
            5 -> {
                emitter.onSuccess(StoreConfig.get())
            }
            6 -> {
                val appInfos = AppInfo.getAll()

                // Only the first row is emitted. A null or empty list fails the single with a
                // message meant for the user.
                if (appInfos != null && !appInfos.isEmpty()) {
                    emitter.onSuccess(appInfos[0])
                } else {
                    CommonUtils.emitError("Something went wrong. Please try again.", emitter)
                }
            }
            7 -> {
                try {
                    // Rows are deleted one at a time. An exception fails the single, and rows
                    // deleted before the failure stay deleted.
                    val schedules = Select().from(DeliverySchedule::class.java).execute<DeliverySchedule>()
                    if (schedules != null && !schedules.isEmpty()) {
                        for (schedule in schedules) {
                            schedule.delete()
                        }
                    }
                    emitter.onSuccess("")
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(Throwable(""))
                }
            }
            else -> {
                emitSyneVikCredentials(emitter)
            }
        }
    }

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
    }

    override fun accept(t: Any?) {
        // the received value is ignored
    }

    /**
     * For example, with outer (0,0,10,10) and inner (4,4,20,20), the centre (5,5) lies inside
     * inner, so the result is true. Mode 20 only needs the two rects to overlap.
     */
    override fun isIncluded(outerRect: Rect, innerRect: Rect): Boolean {
        return if (mode == 20) {
            outerRect.overlaps(innerRect)
        } else innerRect.contains(outerRect.center)
    }

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            2 -> {
                if (task.isSuccessful) {
                    val deviceId: String? = task.result as String?
                }
            }
            // Mode 3 and the else branch write the id only when it is non-empty. A null or empty
            // result keeps the previously stored id.
            3 -> {
                if (task.isSuccessful) {
                    val deviceId: String? = task.result as String?
                    if (!deviceId.isNullOrEmpty()) {
                        // The preference is written first, so the PrefUtils read that follows sees
                        // the new id.
                        Prefs.putString("PREF_DEVICE_ID", deviceId)
                        Constants.deviceId = PrefUtils.getDeviceId()
                    }
                }
            }
            26 -> {
                if (task.isSuccessful) {
                    val deviceId: String? = task.result as String?
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val deviceId: String? = task.result as String?
                    if (!deviceId.isNullOrEmpty()) {
                        Prefs.putString("PREF_DEVICE_ID", deviceId)
                        Constants.deviceId = PrefUtils.getDeviceId()
                    }
                }
            }
        }
    }

    /**
     * The view is padded by the system bar insets on all four sides. The insets are returned
     * unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(bottomView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        bottomView.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }

    override fun transform(fraction: Float): Float {
        return when (mode) {
            // Four parabolic segments, each split at a multiple of 1/d1. At fraction 0.2, below
            // 1/2.75≈0.364, the result is 7.5625·0.04=0.3025. At 1.0, t becomes
            // 1−2.625/2.75≈0.0455, giving 0.015625+0.984375=1.
            11 -> {
                val n1 = 7.5625f
                val d1 = 2.75f
                var t = fraction
                if (t < 1.0f / d1) {
                    n1 * t * t
                } else {
                    if (t < 2.0f / d1) {
                        t -= 1.5f / d1
                        n1 * t * t + 0.75f
                    } else if (t < 2.5f / d1) {
                        t -= 2.25f / d1
                        n1 * t * t + 0.9375f
                    } else {
                        t -= 2.625f / d1
                        n1 * t * t + 0.984375f
                    }
                }
            }
            else -> {
                fraction
            }
        }
    }

    /**
     * Every request gets the no-op listener, so no image-loading events are observed.
     */
    override fun create(request: ImageRequest): EventListener = EventListener.NONE
}
