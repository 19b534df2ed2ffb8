package app.serialization

import android.util.Log
import android.view.View
import androidx.compose.foundation.lazy.layout.b_2
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.activeandroid.query.Delete
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.model.QaFeedback
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.LocationPreference
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.responseHandler.EmptyResponseHandler
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.e_2
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.analytics.InstrumentCallback
import app.network.async.MethodRetryMessageHandler

class CartRemoveErrorHandler(
    val variant: Int
    ) :
    OnApplyWindowInsetsListener, OnCompleteListener<InstanceIdResult>,
    SweetAlertDialog.OnSweetClickListener, FeatureManager.Callback, SingleOnSubscribe<Any>,
    Consumer<Any>, ComponentFactory<Any> , GoogleMap.OnMapClickListener {

    constructor(source: Any?, variant: Int) : this(variant)

    override fun onMapClick(latLng: LatLng) {
    }

    override fun accept(value: Any) {
        // Errors (variants 9, 11, 12) and success responses are deliberately ignored.
    }

    override fun onConfirm(dialog: SweetAlertDialog) {
        dialog.dismiss()
        LocationPreference.isLocationSet = true
    }

    override fun create(container: ComponentContainer): Any {
        return when (variant) {
            14 -> TransportRegistrar.c(container)
            15 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (this.variant) {
            8 -> {
                Delete().from(UserInfo::class.java).execute<UserInfo>()
                Delete().from(UserAddress::class.java).execute<UserAddress>()
                emitter.onSuccess(CompletableEmpty.INSTANCE)
                return
            }
            else -> {
                emitter.onSuccess(RateFeedBack(RateFeedBack.get().title, QaFeedback.getAll()))
                return
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (this.variant) {
            4 -> {
                if (enabled) {
                    synchronized(CrashHandler.b) {
                        if (UserSettingsManager.c()) {
                            CrashHandler.a()
                        }
                        if (CrashHandler.c != null) {
                            Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!")
                        } else {
                            CrashHandler.c = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.a = true
                        if (UserSettingsManager.c() && !Utility.x()) {
                            val directoryLocation = InstrumentUtility.b()
                            val reportFiles: Array<File>
                            if (directoryLocation == null) {
                                reportFiles = arrayOf<File>()
                            } else {
                                reportFiles = directoryLocation.listFiles(e_2(5)) ?: arrayOf<File>()
                            }
                            val validReports = ArrayList<GraphRequest>()
                            for (file in reportFiles) {
                                val instrumentData = InstrumentData.Builder.c(file)
                                if (instrumentData.a()) {
                                    val report = JSONObject()
                                    try {
                                        report.put("crash_shield", instrumentData.toString())
                                        validReports.add(
                                            GraphRequest.Companion.newPostRequest(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    *arrayOf<Any>(FacebookSdk.b())
                                                ),
                                                report,
                                                InstrumentCallback(instrumentData, 0)
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            if (!validReports.isEmpty()) {
                                val requestBatch = GraphRequestBatch(validReports)
                                Validate.e(requestBatch)
                                GraphRequestAsyncTask(requestBatch).executeOnExecutor(
                                    FacebookSdk.e(),
                                    *arrayOf<Void>()
                                )
                            }
                        }
                        CrashShieldHandler.b = true
                    }
                    FeatureManager.b(FeatureManager.Feature.ThreadCheck)
                    return
                }
                return
            }
            5 -> {
                if (enabled) {
                    if (UserSettingsManager.c() && !Utility.x()) {
                        val reportLocation = InstrumentUtility.b()
                        val reportFiles: Array<File>
                        if (reportLocation == null) {
                            reportFiles = arrayOf()
                        } else {
                            reportFiles = reportLocation.listFiles(e_2(6))
                        }
                        val validReports = ArrayList<ErrorReportData>()
                        for (file in reportFiles) {
                            val errorReportData = ErrorReportData()
                            errorReportData.a = file.name
                            val report = InstrumentUtility.e(
                                errorReportData.a!!
                            )
                            if (report != null) {
                                errorReportData.c = report.optLong("timestamp", 0)
                                errorReportData.b = report.optString("error_message", null)
                            }
                            if (errorReportData.b != null && errorReportData.c != null) {
                                validReports.add(errorReportData)
                            }
                        }
                        validReports.sortWith(b_2(5))
                        val jsonArray = JSONArray()
                        var i = 0
                        while (i < validReports.size && i < 1000) {
                            jsonArray.put(validReports[i])
                            i++
                        }
                        InstrumentUtility.f(
                            "error_reports",
                            jsonArray,
                            InstrumentCallback(validReports, 1)
                        )
                        return
                    }
                    return
                }
                return
            }
            else -> {
                if (enabled) {
                    synchronized(ANRHandler::class.java) {
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                if (!ANRHandler.a.getAndSet(true)) {
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a()
                                    }
                                    if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                        try {
                                            ANRDetector.b.scheduleWithFixedDelay(
                                                ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashShieldHandler.a(ANRDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, e)
                            }
                        }
                    }
                    return
                }
                return
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (variant) {
            0 -> {
                val insets: Insets = windowInsets.getInsets(519)
                view.setPadding(
                    insets.left, insets.top, insets.right, 0
                )
                return WindowInsetsCompat.CONSUMED
            }
            2 -> {
                val insets2: Insets = windowInsets.getInsets(519)
                view.setPadding(
                    insets2.left, insets2.top, insets2.right, 0
                )
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, windowInsets.systemWindowInsetBottom
                )
                return windowInsets
            }
        }
    }

    override fun onComplete(task: Task<InstanceIdResult>) {
        if (task.r()) {
            val result: InstanceIdResult? = task.n()
            val iidToken = result?.a()
            if (iidToken == null) {
                return
            }
            val requestParams = RequestParams()
            requestParams.put("RegistrationId", iidToken)
            requestParams.put("platform", "android")
            val responseHandler = EmptyResponseHandler().responseHandler
            PrivoMexRestClient.ensureLoggedIn( MethodRetryMessageHandler(
                "PushNotification/RegisterClient",
                requestParams, responseHandler, 1))
        } else {
            val cause = task.m()
            if (cause != null) {
                cause.message
            }
        }
    }

}
