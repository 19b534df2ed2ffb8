package app.context

import android.content.Context
import com.app.foodmandu.util.Util

// kind 2: removing a favourite vendor failed: the progress closes and the reason is shown.
class ContextFunction(private val context: Context?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        Util.dismissProgress()
        Util.showToast(context, (value as? Throwable)?.localizedMessage)
        return Unit
    }
}
