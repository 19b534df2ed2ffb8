/*
 * Reads three boolean preference flags, each defaulting to false, and maps them to one login type,
 * returning null when none is set.
 */
package com.app.foodmandu.model;

import com.app.foodmandu.util.prefs.Prefs;

public class LoginType {

    public enum Type {
        PRIVOMEX,
        GOOGLE,
        FACEBOOK
    }

    public static Type getLoginType() {
        Type lgType = null;

        boolean isPrivomexLogin = Prefs.getBoolean("prefs_lg_type_privomex", false);
        boolean isFacebookLogin = Prefs.getBoolean("prefs_lg_type_facebook", false);
        boolean isGoogleLogin = Prefs.getBoolean("prefs_lg_type_google", false);

        if (isPrivomexLogin) {
            lgType = Type.PRIVOMEX;
        }

        // A later true flag overwrites an earlier match, so with all three flags set the result is
        // GOOGLE.
        if (isFacebookLogin) {
            lgType = Type.FACEBOOK;
        }

        if (isGoogleLogin) {
            lgType = Type.GOOGLE;
        }

        return lgType;
    }
}
