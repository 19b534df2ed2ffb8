/*
 * Runs InAppPurchaseAutoLogger.a.a with the billing client version and the app's package name,
 * guarded by CrashShieldHandler. Both type branches run the same guarded call, so the type value
 * does not change what happens.
 */
package app.billing

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class PurchaseLogTask(
    private val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    private val context: Context,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The call is skipped once the shield marks InAppPurchaseAutoLogger as crashing.
                // Any Throwable from it is passed to handleThrowable rather than leaving the catch
                // here.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.a.a(
                            billingClientVersion, context.packageName
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }
            else -> {
                // Same guarded call as type 0, with the same skip and catch rules.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.a.a(
                            billingClientVersion, context.packageName
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }
        }
    }
}
