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
        val request = chain.request().newBuilder()
        request.b("Meta-Platform", "Android")
        request.b("Meta-AppVersion", "4.12.0")
        if (Prefs.getLastAddress("prefs_user_last_address") != null && Prefs.getLastAddress("prefs_user_last_address")?.locationLat != "0") {
            Prefs.getLastAddress("prefs_user_last_address")?.locationLat?.let { request.b("Meta-LocationLat", it) }
        } else {
            if (LocationPreference.cachedLatitude != "0")
                request.b("Meta-LocationLat", LocationPreference.cachedLatitude)
            else
                request.b("Meta-LocationLat", "0")
        }

        if (Prefs.getLastAddress("prefs_user_last_address") != null && Prefs.getLastAddress("prefs_user_last_address")?.locationLng != "0") {
            Prefs.getLastAddress("prefs_user_last_address")?.locationLng?.let { (request).b("Meta-LocationLng", it) }
        } else {
                if (LocationPreference.cachedLongitude != "0")
                    (request).b("Meta-LocationLng", LocationPreference.cachedLongitude)
                else
                    (request).b("Meta-LocationLng", "0")
        }

        if (LocationPreference.cachedLatitude != "0")
            request.b("Meta-CurrentLat", LocationPreference.cachedLatitude)

        if (LocationPreference.cachedLongitude != "0")
            request.b("Meta-CurrentLng", LocationPreference.cachedLongitude)

        // DEVICE INFO
        if (Constants.DEVICE_ID.isNotEmpty())
            request.b("Meta-DeviceId", Constants.DEVICE_ID)
        else {
            val deviceId = PrefUtils.getDeviceId()
            if (deviceId.isNotEmpty())
                request.b("Meta-DeviceId", deviceId)
        }

        if (Constants.DEVICE_MODEL.isNotEmpty())
            request.b("Meta-DeviceModel", Constants.DEVICE_MODEL)
        else {
            val deviceModel = PrefUtils.getDeviceModel()
            if (deviceModel.isNotEmpty())
                request.b("Meta-DeviceModel", deviceModel)
        }

        if (Constants.OS_VERSION.isNotEmpty())
            request.b("Meta-OSVersion", Constants.OS_VERSION)
        if (Constants.DEVICE_BUILD_ID.isNotEmpty())
            request.b("Meta-DeviceBuildId", Constants.DEVICE_BUILD_ID)
        if (Constants.DEVICE_MANUFACTURE.isNotEmpty())
            request.b("Meta-DeviceManufacture", Constants.DEVICE_MANUFACTURE)
        if (Constants.DEVICE_BRAND.isNotEmpty())
            request.b("Meta-DeviceBrand", Constants.DEVICE_BRAND)
        if (Constants.DEVICE_HOST.isNotEmpty())
            request.b("Meta-DeviceHost", Constants.DEVICE_HOST)
        if (Constants.DEVICE_INCREMENTAL.isNotEmpty())
            request.b("Meta-DeviceIncremental", Constants.DEVICE_INCREMENTAL)
        if (Constants.DEVICE_FINGERPRINT.isNotEmpty())
            request.b("Meta-DeviceFingerprint", Constants.DEVICE_FINGERPRINT)
        if (Constants.AVAILABLE_RAM.isNotEmpty())
            request.b("Meta-DeviceRam", Constants.AVAILABLE_RAM)
        if (Constants.AVAILABLE_STORAGE.isNotEmpty())
            request.b("Meta-DeviceStorage", Constants.AVAILABLE_STORAGE)

        return chain.proceed(request.build())
    }
}
