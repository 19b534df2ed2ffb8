/*
 * Gathers a snapshot of the running app and device (package version, manufacturer, model, locale,
 * time zone, OS version, network type, free memory, push token) and packs it, with the app id and
 * an optional user, into the remote NDeviceOut model. collectDeviceData first fills a local
 * Attributes object and wraps it in Device and DeviceData. It then copies those fields into
 * NDeviceAttributes. The stored device id comes from CustomerRepository and the app id from
 * SecureRepository's init model. The app id must already be stored, or the call throws.
 */
package com.synevik.library.repository.use_cases

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.repository.models.local.Attributes
import com.synevik.library.repository.models.local.Device
import com.synevik.library.repository.models.local.DeviceData
import com.synevik.library.repository.models.remote.customer.NDeviceApplication
import com.synevik.library.repository.models.remote.customer.NDeviceApplicationData
import com.synevik.library.repository.models.remote.customer.NDeviceAttributes
import com.synevik.library.repository.models.remote.customer.NDeviceCustomer
import com.synevik.library.repository.models.remote.customer.NDeviceCustomerAttributes
import com.synevik.library.repository.models.remote.customer.NDeviceCustomerData
import com.synevik.library.repository.models.remote.customer.NDeviceData
import com.synevik.library.repository.models.remote.customer.NDeviceOut
import com.synevik.library.repository.models.remote.customer.NDeviceRelationships
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.utils.firebase.FirebaseServiceHelper
import com.synevik.library.utils.logger.HcLogger
import java.util.TimeZone

internal class HcGetUserDeviceDataUseCase(
    private val context: Context,
    private val customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    private val logger: HcLogger
) : UseCase {

    /**
     * The suppressions cover the deprecated NetworkInfo API and the network-state permission lint
     * check on activeNetworkInfo. The method is suspend, so it must be called from a coroutine.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    suspend fun collectDeviceData(user: HCUser?): NDeviceOut {
        val fcmToken = FirebaseServiceHelper().getToken(context)

        // device attributes
        val attributes = Attributes()
        // Version name and version code are read from this app's own package entry, with flags 0.
        val packageInfo =
            context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)

        val sdkVersion = Build.VERSION.SDK_INT
        val deviceInfo = mapOf(
            "package_name" to context.applicationContext.packageName,
            "version_name" to packageInfo.versionName,
            "version_code" to packageInfo.longVersionCode.toString(),
            "phone" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "version_android" to "${Build.VERSION.RELEASE} (SDK: $sdkVersion)"
        )
        // A blank token is only logged, and fcmToken is then not set on attributes.
        if (fcmToken.isNotBlank()) {
            attributes.setFcmToken(fcmToken)
        } else {
            logger.warn("HCLog", "Firebase token is blank")
        }
        attributes.setAppVersion(deviceInfo["version_name"])
        attributes.clearSession()
        attributes.setManufacturer(Build.MANUFACTURER)
        // Adds one to whatever count this newly created Attributes instance reports.
        attributes.setLaunchCount(attributes.getLaunchCount() + 1)
        attributes.setTimeZone(TimeZone.getDefault().id)
        attributes.setModel(Build.MODEL)
        // Takes the first locale of the current configuration, formatted by Locale.toString, for
        // example en_US.
        attributes.setLocale(context.resources.configuration.locales[0].toString())
        // For example, release 13 on SDK 33 gives "Android 13 (SDK: 33)".
        attributes.setOsVersion("Android ${Build.VERSION.RELEASE} (SDK: ${sdkVersion})")

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

        // With no active network the type is null, which falls to the else branch and gives
        // NETWORK_TYPE_UNKNOWN. Mobile links are named by subtype, and subtypes not listed here,
        // such as LTE, become NETWORK_TYPE_MOBILE.
        val networkType = when (activeNetwork?.type) {
            ConnectivityManager.TYPE_MOBILE -> {
                // activeNetwork is non-null on this branch because its type matched TYPE_MOBILE.
                when (activeNetwork!!.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT -> "NETWORK_TYPE_1xRTT"
                    TelephonyManager.NETWORK_TYPE_CDMA -> "NETWORK_TYPE_CDMA"
                    TelephonyManager.NETWORK_TYPE_EDGE -> "NETWORK_TYPE_EDGE"
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> "NETWORK_TYPE_EVDO_0"
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> "NETWORK_TYPE_EVDO_A"
                    TelephonyManager.NETWORK_TYPE_GPRS -> "NETWORK_TYPE_GPRS"
                    TelephonyManager.NETWORK_TYPE_HSDPA -> "NETWORK_TYPE_HSDPA"
                    TelephonyManager.NETWORK_TYPE_HSPA -> "NETWORK_TYPE_HSPA"
                    TelephonyManager.NETWORK_TYPE_HSUPA -> "NETWORK_TYPE_HSUPA"
                    TelephonyManager.NETWORK_TYPE_IDEN -> "NETWORK_TYPE_IDEN"
                    TelephonyManager.NETWORK_TYPE_UMTS -> "NETWORK_TYPE_UMTS"
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> "NETWORK_TYPE_UNKNOWN"
                    else -> "NETWORK_TYPE_MOBILE"
                }
            }

            ConnectivityManager.TYPE_WIFI -> "NETWORK_TYPE_WIFI"
            else -> "NETWORK_TYPE_UNKNOWN"
        }

        attributes.setNetworkType(networkType)

        val memoryInfo = ActivityManager.MemoryInfo()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills memoryInfo in place, and availMem is the system's available memory
        // in bytes.
        am.getMemoryInfo(memoryInfo)
        attributes.setAvailableMemory(memoryInfo.availMem)

        val device = Device(DeviceData(attributes = attributes))
        // Only a positive deviceId is sent as the id in the result below.
        val id = customerRepository.deviceId
        val initModel = secureRepository.getInitModel()
        // Throws if no init model or app id is stored, even though all device data has already
        // been collected. The application relationship is built from this id.
        val appId = initModel?.appId ?: throw IllegalStateException("AppId is null")
        // Returns an envelope with no data if the device holds none.
        device.data ?: return NDeviceOut(null)
        val deviceAttributes = device.data?.attributes
        // A null user leaves the customer relationship null, so only the application relationship
        // is filled.
        val customer: NDeviceCustomer? =
            user?.let {
                NDeviceCustomer(
                    NDeviceCustomerData(
                        NDeviceCustomerAttributes(
                            it
                        )
                    )
                )
            }
        val application = NDeviceApplication(NDeviceApplicationData(appId))
        // Fields are copied from the collected attributes, while model is read from Build
        // directly. An id of zero or less becomes null: for example, deviceId 0 sends no id.
        return NDeviceOut(
            NDeviceData(
                NDeviceAttributes(
                    launchCount = deviceAttributes?.launchCount,
                    version = deviceAttributes?.appVersion,
                    manufacturer = deviceAttributes?.manufacturer,
                    build = deviceAttributes?.appBuild,
                    id = if (id > 0) id else null,
                    timeZone = deviceAttributes?.timeZone,
                    locale = deviceAttributes?.locale,
                    model = Build.MODEL,
                    osVersion = deviceAttributes?.osVersion,
                    networkType = deviceAttributes?.networkType,
                    fcmToken = deviceAttributes?.fcmToken
                ),
                NDeviceRelationships(customer, application)
            )
        )
    }
}
