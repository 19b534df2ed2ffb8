package app.callbacks

import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.AppInfo

// A result handler holding a context or presenter, one more argument and a view; kind 26 shows
// the app info the home screen fetched.
class AppInfoHandler(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        26 -> (third as HomeView).showAppInfo(value as AppInfo)
        else -> throw IllegalArgumentException("No handler of kind $kind")
    }
}
