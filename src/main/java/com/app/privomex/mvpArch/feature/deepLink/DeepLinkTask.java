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
    public final int taskId;
    public final DeepLinkActivity activity;

    public DeepLinkTask(DeepLinkActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int zIndex = taskId;
        DeepLinkActivity mActivity = activity;
        switch (zIndex) {
            case 0:
                AccessToken accessToken = AccessToken.Companion.getCurrentAccessToken();
                if ((accessToken != null ? accessToken.getToken() : null) == null) {
                    mActivity.handleLoginResult(false, null);
                } else {
                    Prefs.putString("pref_social_token", accessToken.getToken());
                    mActivity.loginWithSocial(Util.getSocialLogin());
                }
                return;
            default:
                LocationManager locationManager = mActivity.locationManager;
                Location location = null;
                List<String> providers = locationManager != null ? locationManager.getProviders(true) : null;
                if (PermissionUtil.hasLocationPermission(mActivity) && providers != null) {
                    Iterator<String> it = providers.iterator();
                    Location location2 = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String provider = it.next();
                        LocationManager locationManager2 = mActivity.locationManager;
                        Location lastKnownLocation = locationManager2 != null ? locationManager2.getLastKnownLocation(provider) : null;
                        Objects.toString(lastKnownLocation);
                        if (lastKnownLocation != null) {
                            if (location2 == null) {
                                lastKnownLocation.toString();
                                location2 = lastKnownLocation;
                            } else if (lastKnownLocation.getAccuracy() < location2.getAccuracy()) {
                                lastKnownLocation.toString();
                                location2 = lastKnownLocation;
                            }
                        }
                    }
                    location = location2;
                }
                if (location == null) {
                    FusedLocationUtil.INSTANCE.requestLocation(mActivity, new DeepLinkActivityGetLastLocationAndSetClosure(mActivity));
                    FusedLocationUtil.INSTANCE.requestLocation(mActivity, new DeepLinkActivityGetLastLocationAndSetClosure2(mActivity));
                } else {
                    mActivity.handleLocation(location);
                }
                return;
        }
    }
}
