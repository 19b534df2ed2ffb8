/*
 * Turns a Handler message into leaving a LanlaToActivity: the constructor's mode picks either a
 * back press (0) or finishing with RESULT_OK plus an isSuccess extra.
 */
package app.lanlato

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import com.app.foodmandu.feature.predictAndWin.LanlaToActivity

class LanlaToNavHandler(private val activity: LanlaToActivity, private val mode: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val data = Intent()
                data.putExtra("isSuccess", true)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
            else -> {
                // Any mode other than 0 and 1, e.g. 2, still returns RESULT_OK, so callers must
                // read isSuccess, which is false here.
                val data = Intent()
                data.putExtra("isSuccess", false)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
        }
        return false
    }
}
