package com.app.foodmandu;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' push token, which Robolectric's host lacks (Firebase's request to it never answers):
 * one device with Play services, whose token is made once per install (kept in the app's data) and answered both to the
 * app's instance-id request (FirebaseInstanceId, after sign-in) and to the chat SDK's (FirebaseMessaging). Used with
 * {@code instrumentedPackages = {"com.google.firebase.messaging", "com.google.firebase.iid"}}.
 */
@Implements(FirebaseMessaging.class)
public class ShadowPlayServicesToken {
    /**
     * Made once per install and kept in the app's preferences, so FirebaseMessaging and
     * FirebaseInstanceId always answer the same token. A second call never makes a new one while
     * the data stays.
     */
    static String token() {
        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("play_services", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        // commit() writes synchronously, so a call made right after reads this token back instead
        // of making a second one.
        if (token == null) prefs.edit().putString("token", token = "fcm-" + UUID.randomUUID()).commit();
        return token;
    }

    @Implementation
    protected Task<String> getToken() {
        // forResult gives an already-complete task, so callers' listeners get the token without
        // waiting.
        return Tasks.forResult(token());
    }

    @Implements(FirebaseInstanceId.class)
    public static class InstanceId {
        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            String token = token();
            return Tasks.forResult(new InstanceIdResult() {
                // Skips the 4-character "fcm-" prefix. With a 36-character UUID the token is 40
                // characters, and the id is the UUID's first 11 characters (indices 4 to 14).
                @Override public String getId() { return token.substring(4, 15); }
                @Override public String getToken() { return token; }
            });
        }
    }
}
