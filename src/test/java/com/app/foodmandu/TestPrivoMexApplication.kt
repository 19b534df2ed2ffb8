package com.app.foodmandu

import com.google.firebase.FirebaseApp

/**
 * The app under Robolectric (which picks a Test<Application> class up by its name). On a device the host starts the
 * manifest's content providers before Application.onCreate, among them FirebaseInitProvider; Robolectric starts none,
 * so this does what that provider (and FacebookInitProvider, and InitializationProvider for WorkManager) does. A plain JVM also has no default handler for uncaught exceptions, which
 * Crashlytics' handler hands on to (or else exits the JVM): this one logs them as Android's does.
 */
class TestPrivoMexApplication : PrivoMexApplication() {
    /**
     * Runs in place of the manifest's providers, which Robolectric never starts, so each SDK is
     * ready before the app's own start-up.
     */
    override fun onCreate() {
        // Set before Firebase starts, so the handler Crashlytics installs finds this one to hand
        // on to instead of exiting the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: " + thread.name)
            e.printStackTrace()
        }
        FirebaseApp.initializeApp(this)
        com.facebook.FacebookSdk.sdkInitialize(this) // what the manifest's FacebookInitProvider does
        // what InitializationProvider does for WorkManager; its process name (which Robolectric leaves unknown) is the app's default one
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // a fresh process: this JVM keeps WorkManager's instance between tests
        // WorkManager.initialize throws while an instance is already set, so the two clears above
        // must come before it.
        androidx.work.WorkManager.initialize(this, androidx.work.Configuration.Builder().setDefaultProcessName(packageName).build())
        // Called last, so Firebase, Facebook and WorkManager are all ready by the time
        // Application.onCreate runs, as on a device.
        super.onCreate()
    }
}
