/*
 * Robolectric shadows that answer Play services location calls from the emulated LocationManager.
 * Each getSettingsClient overload returns a DeviceSettings bound to its argument. Each
 * getFusedLocationProviderClient overload returns a proxy serving last known fixes.
 * OlderSettingsApi runs the same DeviceSettings check against the application and rewraps it as a
 * PendingResult. No state is kept: every answer reads the providers when asked.
 */
package com.app.foodmandu;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the device's Google Play services location settings and fused location, which Robolectric's host does
 * not have: the settings are satisfied when the device's GPS or network provider is on (Robolectric's LocationManager),
 * as the settings API reports on a device (also through the older GoogleApiClient SettingsApi, {@link OlderSettingsApi});
 * the fused location is the device's last known GPS or network fix. Used with
 * {@code @Config(instrumentedPackages = {"com.google.android.gms.location", "com.google.android.gms.internal.location"},
 * shadows = {ShadowPlayLocationServices.class, ShadowPlayLocationServices.OlderSettingsApi.class})}.
 */
@Implements(LocationServices.class)
public class ShadowPlayLocationServices {
    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return new DeviceSettings(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new DeviceSettings(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return deviceLocation(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return deviceLocation(context);
    }

    /** The last known fix of the device's providers for getLastLocation/getCurrentLocation; the other calls do nothing. */
    static FusedLocationProviderClient deviceLocation(Context context) {
        // A dynamic proxy answers every FusedLocationProviderClient method without implementing
        // each one. The handler picks the reply from the invoked method's return type and name.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // A method not returning Task gets null. Task methods other than the two
                    // location reads complete at once with a null result, so callers' listeners
                    // still run.
                    if (method.getReturnType() != Task.class) return null;
                    if (!method.getName().equals("getLastLocation") && !method.getName().equals("getCurrentLocation")) return Tasks.forResult(null);
                    LocationManager manager = context.getSystemService(LocationManager.class);
                    try {
                        // GPS is preferred. The network provider is asked only when GPS has no
                        // fix, so the result is null when neither provider has one.
                        android.location.Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        return Tasks.forResult(fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                    } catch (SecurityException noPermission) {
                        // A SecurityException from the manager becomes a failed Task, so callers
                        // see it through their failure listeners rather than as a throw.
                        return Tasks.forException(noPermission);
                    }
                });
    }

    /**
     * Answers from the context's LocationManager at call time; the request's contents are never
     * consulted.
     */
    static final class DeviceSettings implements SettingsClient {
        private final Context context;

        DeviceSettings(Context context) {
            this.context = context;
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager manager = context.getSystemService(LocationManager.class);
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps && !network) {
                // With both providers off, the failure is an ApiException carrying
                // SETTINGS_CHANGE_UNAVAILABLE. OlderSettingsApi casts to ApiException to read this
                // status.
                return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            }
            // The flags are usable GPS, network and BLE, then present GPS, network and BLE. For
            // example, GPS on and network off gives (true, false, false, true, false, false).
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false, gps, network, false);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
        }

        @Override
        public Task<Boolean> isGoogleLocationAccuracyEnabled() {
            return Tasks.forResult(true);
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }

    /** LocationServices.SettingsApi (the GoogleApiClient form, implemented by the library's zzcy): answered at once from the device's providers. */
    @Implements(className = "com.google.android.gms.internal.location.zzcy")
    public static class OlderSettingsApi {
        @Implementation
        protected PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // The GoogleApiClient argument is ignored, so the application context is used. The
            // returned Task is already complete, so isSuccessful and getResult can be read without
            // waiting.
            Task<LocationSettingsResponse> task = new DeviceSettings(RuntimeEnvironment.getApplication()).checkLocationSettings(request);
            // On failure, the exception's status goes into the result with null states.
            LocationSettingsResult result = task.isSuccessful()
                    ? new LocationSettingsResult(Status.RESULT_SUCCESS, task.getResult().getLocationSettingsStates())
                    : new LocationSettingsResult(((ApiException) task.getException()).getStatus(), null);
            // The result is handed back already completed, so await or a callback gets it without
            // any client connection.
            return PendingResults.immediatePendingResult(result);
        }
    }
}
