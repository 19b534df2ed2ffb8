/*
 * Sets up process-wide services when the app starts: multidex in attachBaseContext, then in
 * onCreate the preferences store, a global RxJava error handler, a check of the old database file,
 * the ActiveAndroid database, Firebase analytics, Branch and Crashlytics. The companion's instance
 * and analytics fields let other code reach the application and analytics object without a
 * Context. checkDbVersion runs before ActiveAndroid.initialize so an outdated file is deleted
 * before the ORM opens it.
 */
package com.app.foodmandu

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.activeandroid.ActiveAndroid
import com.activeandroid.Configuration
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

open class PrivoMexApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate runs, so classes in secondary dex files
        // can be loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Prefs is set up before checkDbVersion, which calls Prefs.removeKey and Prefs.clearAll.
        Prefs.with(this)

        // RxJava sends errors that cannot reach a subscriber here. Undeliverable, I/O, socket and
        // interrupt errors are dropped silently. Null-pointer, illegal-argument and illegal-state
        // errors go to the thread's uncaught handler so they crash as usual. Anything else is only
        // printed in debug builds.
        RxJavaPlugins.setErrorHandler { error: Throwable? ->
            if (error is UndeliverableException) {
                return@setErrorHandler
            }
            if (error is IOException) {
                return@setErrorHandler
            }
            if (error is SocketException) {
                return@setErrorHandler
            }
            if (error is InterruptedException) {
                return@setErrorHandler
            }
            if (error is NullPointerException || error is IllegalArgumentException) {
                // The !! throws if the current thread has no uncaught exception handler set.
                Thread.currentThread().uncaughtExceptionHandler!!
                    .uncaughtException(Thread.currentThread(), error)
                return@setErrorHandler
            }
            if (error is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler!!
                    .uncaughtException(Thread.currentThread(), error)
                return@setErrorHandler
            }

            if (BuildConfig.DEBUG) {
                error?.printStackTrace()
            }
        }

        checkDbVersion()

        // The name must match the file that checkDbVersion inspects, and ActiveAndroid compares
        // the stored schema version against 44.
        val configuration = Configuration.Builder(this)
            .setDatabaseName("privomex.db")
            .setDatabaseVersion(44)
            .create()

        ActiveAndroid.initialize(configuration)
        ActiveAndroid.setLoggingEnabled(true)

        analytics = FirebaseAnalytics.getInstance(this)

        Branch.getAutoInstance(this)

        Branch.enableTestMode()
        Branch.enableLogging()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun checkDbVersion() {
        try {
            val db = openOrCreateDatabase("privomex.db", Context.MODE_PRIVATE, null)
            db.use {
                // Check if database version is old
                if (db.getVersion() in 1..4) {
                    deleteDatabase("privomex.db")
                    Util.setLogin(false)
                    Prefs.removeKey("key_prefs_access_token")
                    Prefs.clearAll()
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, so startup continues and ActiveAndroid opens whatever
            // file exists.
            Log.e("checkDbVersion", "Database error: " + e.message)
        }
    }

    companion object {
        /**
         * This is assigned at the start of onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: PrivoMexApplication

        var analytics: FirebaseAnalytics? = null
    }
}
