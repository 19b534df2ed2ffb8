/*
 * Runs one of two jobs against the given activity, chosen by the task id. Id 0 checks the current
 * Facebook access token: it either reports a failed login or stores the token and starts a social
 * login. Any other id searches the enabled providers for the most accurate last known location,
 * provided location permission is granted. It passes that location to the activity, or falls back
 * to fused location requests when no location is found.
 */
package com.app.foodmandu.mvpArch.feature.deepLink;

import android.location.Location;
import android.location.LocationManager;

import com.app.foodmandu.util.FusedLocationUtil;
import com.app.foodmandu.util.PermissionUtil;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.prefs.Prefs;
import com.facebook.AccessToken;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DeepLinkTask implements Runnable {
    /**
     * Id 0 selects the login branch; every other value selects the location branch.
     */
    public final int taskId;
    public final DeepLinkActivity activity;

    public DeepLinkTask(DeepLinkActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                AccessToken accessToken = AccessToken.Companion.getCurrentAccessToken();
                // A missing token object and a token object with a null string are both treated as
                // not logged in.
                if ((accessToken != null ? accessToken.getToken() : null) == null) {
                    activity.handleLoginResult(false, null);
                } else {
                    // The token is stored under pref_social_token before the social login call
                    // runs.
                    Prefs.putString("pref_social_token", accessToken.getToken());
                    activity.loginWithSocial(Util.getSocialLogin());
                }
                return;
            default:
                LocationManager locationManager = activity.locationManager;
                Location location = null;
                // getProviders(true) returns only enabled providers; a null manager gives a null
                // list, which skips the search.
                List<String> providers = locationManager != null ? locationManager.getProviders(true) : null;
                if (PermissionUtil.hasLocationPermission(activity) && providers != null) {
                    Iterator<String> it = providers.iterator();
                    Location bestLocation = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String provider = it.next();
                        LocationManager locationManager2 = activity.locationManager;
                        // A null manager at this point yields no fix for this provider, so the
                        // provider is skipped.
                        Location lastKnownLocation = locationManager2 != null ? locationManager2.getLastKnownLocation(provider) : null;
                        Objects.toString(lastKnownLocation);
                        if (lastKnownLocation != null) {
                            if (bestLocation == null) {
                                lastKnownLocation.toString();
                                bestLocation = lastKnownLocation;
                            } else if (lastKnownLocation.getAccuracy() < bestLocation.getAccuracy()) {
                                lastKnownLocation.toString();
                                bestLocation = lastKnownLocation;
                            }
                        }
                    }
                    location = bestLocation;
                }
                // Stays null when permission is missing, no provider is enabled, or no provider
                // has a last known fix.
                if (location == null) {
                    // Both fused requests are started, each with its own callback.
                    FusedLocationUtil.INSTANCE.requestLocation(activity, new DeepLinkActivityGetLastLocationAndSetClosure(activity));
                    FusedLocationUtil.INSTANCE.requestLocation(activity, new DeepLinkActivityGetLastLocationAndSetClosure2(activity));
                } else {
                    activity.handleLocation(location);
                }
                return;
        }
    }
}
