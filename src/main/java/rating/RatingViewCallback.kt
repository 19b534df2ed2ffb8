/*
 * Dismisses the shared progress first; then kind 0 shows the DormeNix response, which may be null,
 * on the view, and any other kind shows the failure's message.
 */
package rating

import com.app.foodmandu.model.response.vedorRating.DormeNixResponse
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixView
import com.app.foodmandu.util.Util

// The DormeNix ratings: kind 0 shows them, kind 1 they failed.
class RatingViewCallback(private val view: DormeNixView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        Util.dismissProgress()
        if (kind == 0) view.showDormeNix(value as DormeNixResponse?)
        else view.showMessage((value as Throwable).localizedMessage)
        return Unit
    }
}
