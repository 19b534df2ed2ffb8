/*
 * Runs one of two startup tasks for the splash activity, picked by kind. Kind 0 checks the current
 * AccessToken: without a token string it reports a failed login, otherwise it stores the token in
 * preferences and starts a social login. Any other kind asks FusedLocationUtil for a location,
 * passing a closure bound to the activity as the callback.
 */
package splash;

import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity;
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivityGetLastLocationAndSetClosure;
import com.app.foodmandu.util.FusedLocationUtil;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.prefs.Prefs;
import com.facebook.AccessToken;

import java.util.Date;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashScreenActivity activity;

    public SplashRunnable(SplashScreenActivity splashScreenActivity, int i) {
        this.kind = i;
        this.activity = splashScreenActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SplashScreenActivity activity = this.activity;
        switch (i) {
            case 0: {
                AccessToken token = AccessToken.Companion.getCurrentAccessToken();
                // A missing token and a token whose string is null both take the failure path, so
                // the preference write below never receives null.
                if ((token != null ? token.getToken() : null) == null) {
                    activity.handleLoginResult(false, null);
                    return;
                }
                Prefs.putString("pref_social_token", token.getToken());
                activity.loginWithSocial(Util.getSocialLogin());
                return;
            }
            default: {
                SplashScreenActivityGetLastLocationAndSetClosure action = new SplashScreenActivityGetLastLocationAndSetClosure(activity);
                FusedLocationUtil.INSTANCE.requestLocation(activity, action);
                return;
            }
        }
    }
}
