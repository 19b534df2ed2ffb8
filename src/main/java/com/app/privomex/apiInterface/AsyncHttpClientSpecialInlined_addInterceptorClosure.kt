/*
 * Adds metadata headers to each outgoing OkHttp request, then passes it down the chain. Values are
 * read from the shared LocationPreference, Constants and PrefUtils state on every call, so changes
 * to that state reach later requests. The platform, app-version and two location headers are
 * always sent. The location headers carry "0" when no position is known. The current-position and
 * device headers are left out when they have no value.
 */
package com.app.foodmandu.apiInterface

import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.constants.Constants
import com.app.foodmandu.util.prefs.PrefUtils
import okhttp3.Interceptor
import okhttp3.Response

class AsyncHttpClientSpecialInlined_addInterceptorClosure : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The builder starts as a copy of the incoming request, and header() replaces any existing
        // header of the same name rather than adding a second one.
        val newRequest = chain.request().newBuilder()
        newRequest.header("Meta-Platform", "Android")
        newRequest.header("Meta-AppVersion", "4.12.0")
        // Latitude, falling back to the cached one, else "0"
        if (LocationPreference.latitude != "0") {
            // For example, if latitude is "0" and cachedLatitude is "27.7", this branch is skipped
            // and the cached "27.7" is sent instead.
            newRequest.header("Meta-LocationLat", LocationPreference.latitude)
        } else if (LocationPreference.cachedLatitude != "0") {
            newRequest.header("Meta-LocationLat", LocationPreference.cachedLatitude)
        } else {
            newRequest.header("Meta-LocationLat", "0")
        }
        // Longitude, falling back to the cached one, else "0"
        if (LocationPreference.longitude != "0") {
            newRequest.header("Meta-LocationLng", LocationPreference.longitude)
        } else if (LocationPreference.cachedLongitude != "0") {
            newRequest.header("Meta-LocationLng", LocationPreference.cachedLongitude)
        } else {
            newRequest.header("Meta-LocationLng", "0")
        }
        // These headers use only the cached position, so with latitude "1.5" and cached "0",
        // Meta-LocationLat is sent but Meta-CurrentLat is not.
        if (LocationPreference.cachedLatitude != "0") {
            newRequest.header("Meta-CurrentLat", LocationPreference.cachedLatitude)
        }
        if (LocationPreference.cachedLongitude != "0") {
            newRequest.header("Meta-CurrentLng", LocationPreference.cachedLongitude)
        }
        // The in-memory value wins, and the stored preference is read only when it is empty; if
        // both are empty, no header is added.
        if (Constants.deviceId.isNotEmpty()) {
            newRequest.header("Meta-DeviceId", Constants.deviceId)
        } else {
            val deviceId = PrefUtils.getDeviceId()
            if (deviceId.isNotEmpty()) {
                newRequest.header("Meta-DeviceId", deviceId)
            }
        }
        // The model follows the same in-memory-then-stored fallback as the device id.
        if (Constants.deviceModel.isNotEmpty()) {
            newRequest.header("Meta-DeviceModel", Constants.deviceModel)
        } else {
            val deviceModel = PrefUtils.getDeviceModel()
            if (deviceModel.isNotEmpty()) {
                newRequest.header("Meta-DeviceModel", deviceModel)
            }
        }
        // The remaining device headers have no stored fallback and are simply omitted when their
        // value is empty.
        if (Constants.osVersion.isNotEmpty()) {
            newRequest.header("Meta-OSVersion", Constants.osVersion)
        }
        if (Constants.buildId.isNotEmpty()) {
            newRequest.header("Meta-DeviceBuildId", Constants.buildId)
        }
        if (Constants.manufacturer.isNotEmpty()) {
            newRequest.header("Meta-DeviceManufacture", Constants.manufacturer)
        }
        if (Constants.brand.isNotEmpty()) {
            newRequest.header("Meta-DeviceBrand", Constants.brand)
        }
        if (Constants.buildHost.isNotEmpty()) {
            newRequest.header("Meta-DeviceHost", Constants.buildHost)
        }
        if (Constants.buildIncremental.isNotEmpty()) {
            newRequest.header("Meta-DeviceIncremental", Constants.buildIncremental)
        }
        if (Constants.fingerprint.isNotEmpty()) {
            newRequest.header("Meta-DeviceFingerprint", Constants.fingerprint)
        }
        if (Constants.totalRam.isNotEmpty()) {
            newRequest.header("Meta-DeviceRam", Constants.totalRam)
        }
        if (Constants.totalStorage.isNotEmpty()) {
            newRequest.header("Meta-DeviceStorage", Constants.totalStorage)
        }
        // The rewritten request is sent, and its response is returned unchanged.
        return chain.proceed(newRequest.build())
    }
}
