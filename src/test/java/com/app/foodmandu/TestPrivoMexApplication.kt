package com.app.foodmandu

import com.google.firebase.FirebaseApp

/**
 * The app under Robolectric (which picks a Test<Application> class up by its name). On a device the host starts the
 * manifest's content providers before Application.onCreate, among them FirebaseInitProvider; Robolectric starts none,
 * so this does what that provider (and FacebookInitProvider) does. A plain JVM also has no default handler for uncaught exceptions, which
 * Crashlytics' handler hands on to (or else exits the JVM): this one logs them as Android's does.
 */
class TestPrivoMexApplication : PrivoMexApplication() {
    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: " + thread.name)
            e.printStackTrace()
        }
        FirebaseApp.initializeApp(this)
        com.facebook.FacebookSdk.sdkInitialize(this) // what the manifest's FacebookInitProvider does
        super.onCreate()
    }
}
