/*
 * Handles a click on an indexed element. Kind 0 reports the index and the holder's position to a
 * search holder's listener, and the other kinds move a dots indicator's pager to the clicked dot.
 * Any kind other than 0, 3 and 4 is treated as a worm indicator.
 */
package app.dispatch

import android.view.View
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.universalSearch.ChildAdapterUniversalSearchViewHolder
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

// Click listener carrying an index; kind selects which target handles the click.
class IndexedClickListener(val index: Int, val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {0 -> {val lstView = target as ChildAdapterUniversalSearchViewHolder
    lstView.foodItemSearchListener.onChildItemClicked(index, lstView.absoluteAdapterPosition, lstView.selectable)
}
            3 -> {val dotsIndcator = target as DotsIndicator
    // A null pager counts as 0, so the check fails before the !! below. An index at or past the
    // count is ignored, so index 5 with 5 pages gives no move.
    if (dotsIndcator.dotsClickable && index < dotsIndcator.pager?.count ?: 0) {
        // Passing true makes the pager scroll smoothly to the page.
        dotsIndcator.pager!!.setCurrentItem(index, true)
    }
}
            4 -> {val diBase = target as SpringDotsIndicator
    if (diBase.dotsClickable && index < diBase.pager?.count ?: 0) {
        diBase.pager!!.setCurrentItem(index, true)
    }
}
            else -> {val difix = target as WormDotsIndicator
    if (difix.dotsClickable && index < difix.pager?.count ?: 0) {
        difix.pager!!.setCurrentItem(index, true)
    }
}

}
    }
}
