package host

import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityView

// The search host's suggestions: kind 3 shows them (none found: the list empties), kind 4 they failed.
class HostViewCallback(private val view: HostActivityView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val list = value as? List<Any>
        if (kind == 3 && list != null) view.showVendorList(list) else view.showNoResults()
        return Unit
    }
}
