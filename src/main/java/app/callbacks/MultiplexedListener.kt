/*
 * One object that serves three callback roles. As a Play services success listener, it stores a
 * non-empty installation id when kind is 3. As a SingleOnSubscribe, it emits the first stored
 * AppInfo, or an error when none is stored. As an Rx Consumer, it forwards each value to the
 * ResultMapper held in target.
 */
package app.callbacks

import app.callbacks4.ResultMapper
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.util.constants.Constants
import com.app.foodmandu.util.prefs.PrefUtils
import com.app.foodmandu.util.prefs.Prefs
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import app.support.CommonUtils

class MultiplexedListener(val target: Any?, val kind: Int) : OnSuccessListener<Any?>, SingleOnSubscribe<Any?>, Consumer<Any?> {

    /**
     * With target left null, accept would fail on the ResultMapper cast. onSuccess and subscribe
     * never read target.
     */
    constructor(kind: Int) : this(null, kind)

    // The Firebase installation id: 3 keeps it as this device's id when none is stored yet.
    override fun onSuccess(result: Any?) {
        val deviceId = result as String?
        if (kind == 3 && !deviceId.isNullOrEmpty()) {
            Prefs.putString("PREF_DEVICE_ID", deviceId)
            Constants.deviceId = PrefUtils.getDeviceId()
        }
    }

    // 6: the stored app info.
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // subscribe ignores kind and emits only index 0. A null or empty list becomes an error.
        val appInfos = AppInfo.getAll()
        if (appInfos != null && appInfos.isNotEmpty()) {
            emitter.onSuccess(appInfos[0])
        } else {
            CommonUtils.emitError("Something went wrong. Please try again.", emitter)
        }
    }

    override fun accept(value: Any?) {
        (target as ResultMapper).invoke(value)
    }
}
