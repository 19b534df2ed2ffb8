package app.context

import android.content.Context
import com.app.foodmandu.util.Util

// A failed request of a screen (kind 2: taking a store off the favourites): its message is shown.
class ContextFunction(val context: Context?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        Util.dismissProgress()
        Util.showErrorDialog(context, (value as Throwable?)?.message)
        return Unit
    }
}
