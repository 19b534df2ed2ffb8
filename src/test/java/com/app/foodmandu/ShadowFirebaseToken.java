package com.app.foodmandu;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' registration of the device with Firebase Cloud Messaging, which Robolectric's host
 * lacks (Firebase's request to it never answers): a device without Play services, the token request fails with
 * SERVICE_NOT_AVAILABLE. Used with {@code instrumentedPackages = "com.google.firebase.messaging"}.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseToken {
    @Implementation
    protected Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
