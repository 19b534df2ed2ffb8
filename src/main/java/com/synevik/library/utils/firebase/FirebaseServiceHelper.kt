/*
 * Wraps Firebase Cloud Messaging token calls as suspend functions that turn callback-based Tasks
 * into cancellable coroutines. getToken confirms a FirebaseApp exists, then awaits requestToken;
 * any failure becomes an empty string rather than an exception. removePushService deletes the
 * token the same way and returns early when Firebase is not on the classpath. Each listener checks
 * isActive before resuming, so the second of the two listeners cannot resume an already-resumed
 * continuation.
 */
package com.synevik.library.utils.firebase

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@PublishedApi
internal class FirebaseServiceHelper {

    suspend fun getToken(context: Context): String {
        return try {
            // With no initialized FirebaseApp for this context, return the empty result directly
            // instead of asking FirebaseMessaging for an instance.
            if (FirebaseApp.getApps(context).isEmpty()) {
                Log.e("HCLog", "Firebase notifications are disabled")
                return ""
            }

            // A null token from an unsuccessful task is also reported as an empty string, so
            // callers never see null here.
            requestToken() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    companion object {

        @SuppressLint("CheckResult")
        private suspend fun requestToken(): String? {
            return suspendCancellableCoroutine { continuation ->
                try {
                    val task = FirebaseMessaging.getInstance().token

                    task.addOnCompleteListener { tokenTask ->
                        try {
                            // Reading the result of a failed task throws, which sends control to
                            // the catch below; the isSuccessful check maps any other non-success
                            // to null.
                            var token = tokenTask.result
                            if (!tokenTask.isSuccessful) {
                                token = null
                            }
                            if (continuation.isActive) {
                                continuation.resume(token)
                            }
                        } catch (e: Exception) {
                            if (continuation.isActive) {
                                continuation.resumeWithException(e)
                            }
                        }
                    }

                    // On failure both listeners may fire; whichever runs first resumes the
                    // coroutine.
                    task.addOnFailureListener { exception ->
                        if (continuation.isActive) {
                            continuation.resumeWithException(exception)
                        }
                    }
                } catch (e: Exception) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    }
                }
            }
        }

        @SuppressLint("CheckResult")
        suspend fun removePushService() {
            try {
                // The reflective lookup lets this run in builds without Firebase, where
                // referencing FirebaseMessaging would otherwise fail.
                Class.forName("com.google.firebase.FirebaseApp")
            } catch (e: ClassNotFoundException) {
                // Firebase is not available, skipping
                return
            }

            suspendCancellableCoroutine<Unit> { continuation ->
                try {
                    FirebaseMessaging.getInstance().deleteToken().run {
                        addOnCompleteListener {
                            try {
                                // Reading the result rethrows the task's failure so it reaches the
                                // caller through resumeWithException.
                                it.result
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            } catch (e: Exception) {
                                if (continuation.isActive) {
                                    continuation.resumeWithException(e)
                                }
                            }
                        }
                        addOnFailureListener {
                            if (continuation.isActive) {
                                continuation.resumeWithException(it)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Firebase is not initialized, skipping
                    if (continuation.isActive) {
                        // An uninitialized Firebase is treated as having no token to delete, so
                        // the call completes normally.
                        continuation.resume(Unit)
                    }
                } catch (e: IOException) {
                    // Unlike getToken, an IOException here propagates to the caller.
                    e.printStackTrace()
                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    }
                }
            }
        }
    }
}
