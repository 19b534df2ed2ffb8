/*
 * Acts as a no-argument function whose result is chosen by the integer kind fixed at construction.
 * Each invoke call runs the matching branch and returns Unit, null, true, a new object, or throws.
 */
package app.callbacks6

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import com.app.foodmandu.util.Util

class ServiceProvider : Function0<Any?> {
    /**
     * Kind is set once and never changed, so an instance always takes the same branch.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(owner: Any?, kind: Int) {
        this.kind = kind
    }

    /**
     * Nothing is cached, so list and Handler kinds give a new object on every call.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                return ArrayList<Any?>()
            }
            3 -> {
                // Only kind 3 has a side effect, hiding the progress display before returning
                // Unit.
                Util.dismissProgress()
                return Unit
            }
            4 -> {
                // Kind 4 never returns; invoking it always throws.
                throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            }
            5 -> {
                return null
            }
            6 -> {
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                return true
            }
            9 -> {
                return try {
                    // Any reflection failure, including a missing method, is caught and yields
                    // null.
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    method
                } catch (ignored: Throwable) {
                    null
                }
            }
            21 -> {
                // Work posted to this Handler runs on the main thread.
                return Handler(Looper.getMainLooper())
            }
            22 -> {
                return ArrayList<Any?>()
            }
            23 -> {
                return ArrayList<Any?>()
            }
            24 -> {
                return ArrayList<Any?>()
            }
            25 -> {
                return ArrayList<Any?>()
            }
            26 -> {
                return Handler(Looper.getMainLooper())
            }
            27 -> {
                return Handler(Looper.getMainLooper())
            }
            28 -> {
                return Handler(Looper.getMainLooper())
            }
            else -> {
                // Kinds not listed, such as 10 through 20 or negatives, get an empty list.
                return ArrayList<Any?>()
            }
        }
    }
}
