/*
 * An OkHttp interceptor copies each outgoing request, adds platform, app version, location and
 * device headers, and then proceeds. Location prefers the saved last address and falls back to
 * LocationPreference, with "0" treated as no location. Device fields come from Constants, with a
 * PrefUtils fallback for id and model only. Empty device values produce no header.
 */
package app.network

import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.constants.Constants
import com.app.foodmandu.util.prefs.PrefUtils
import com.app.foodmandu.util.prefs.Prefs
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AddHeadersInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value with the same name instead of adding a second one.
        val request = chain.request().newBuilder()
        request.header("Meta-Platform", "Android")
        request.header("Meta-AppVersion", "4.12.0")
        // When the saved address is missing or its latitude is "0", the cached latitude is sent,
        // which may itself be "0". If the saved latitude is null, the check passes, the let adds
        // nothing and no header is sent.
        if (Prefs.getLastAddress("prefs_user_last_address") != null && Prefs.getLastAddress("prefs_user_last_address")?.locationLat != "0") {
            Prefs.getLastAddress("prefs_user_last_address")?.locationLat?.let { request.header("Meta-LocationLat", it) }
        } else {
            if (LocationPreference.cachedLatitude != "0")
                request.header("Meta-LocationLat", LocationPreference.cachedLatitude)
            else
                request.header("Meta-LocationLat", "0")
        }

        // Longitude follows the same rules as latitude above.
        if (Prefs.getLastAddress("prefs_user_last_address") != null && Prefs.getLastAddress("prefs_user_last_address")?.locationLng != "0") {
            Prefs.getLastAddress("prefs_user_last_address")?.locationLng?.let { (request).header("Meta-LocationLng", it) }
        } else {
                if (LocationPreference.cachedLongitude != "0")
                    (request).header("Meta-LocationLng", LocationPreference.cachedLongitude)
                else
                    (request).header("Meta-LocationLng", "0")
        }

        // Unlike Meta-LocationLat, these current-position headers are left out entirely when the
        // cached value is "0".
        if (LocationPreference.cachedLatitude != "0")
            request.header("Meta-CurrentLat", LocationPreference.cachedLatitude)

        if (LocationPreference.cachedLongitude != "0")
            request.header("Meta-CurrentLng", LocationPreference.cachedLongitude)

        // DEVICE INFO
        if (Constants.deviceId.isNotEmpty())
            // The Constants value takes precedence. PrefUtils is read only when that value is
            // empty, and if both are empty no header is sent.
            request.header("Meta-DeviceId", Constants.deviceId)
        else {
            val deviceId = PrefUtils.getDeviceId()
            if (deviceId.isNotEmpty())
                request.header("Meta-DeviceId", deviceId)
        }

        if (Constants.deviceModel.isNotEmpty())
            request.header("Meta-DeviceModel", Constants.deviceModel)
        else {
            val deviceModel = PrefUtils.getDeviceModel()
            if (deviceModel.isNotEmpty())
                request.header("Meta-DeviceModel", deviceModel)
        }

        // These fields have no fallback, so each header is omitted when its value is empty.
        if (Constants.osVersion.isNotEmpty())
            request.header("Meta-OSVersion", Constants.osVersion)
        if (Constants.buildId.isNotEmpty())
            request.header("Meta-DeviceBuildId", Constants.buildId)
        if (Constants.manufacturer.isNotEmpty())
            request.header("Meta-DeviceManufacture", Constants.manufacturer)
        if (Constants.brand.isNotEmpty())
            request.header("Meta-DeviceBrand", Constants.brand)
        if (Constants.buildHost.isNotEmpty())
            request.header("Meta-DeviceHost", Constants.buildHost)
        if (Constants.buildIncremental.isNotEmpty())
            request.header("Meta-DeviceIncremental", Constants.buildIncremental)
        if (Constants.fingerprint.isNotEmpty())
            request.header("Meta-DeviceFingerprint", Constants.fingerprint)
        if (Constants.totalRam.isNotEmpty())
            request.header("Meta-DeviceRam", Constants.totalRam)
        if (Constants.totalStorage.isNotEmpty())
            request.header("Meta-DeviceStorage", Constants.totalStorage)

        // proceed sends the rebuilt request, and the chain's original request object is left as it
        // was.
        return chain.proceed(request.build())
    }
}
