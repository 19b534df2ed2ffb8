/*
 * Notice click handler that opens the notice's link through the fragment, with "notice" passed as
 * the source.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.Notice
import com.app.foodmandu.model.listener.OnNoticeClickListener

class HomeFragmentOnNoticeFetchSuccessClosure(
    private val notice: Notice,
    private val homeFragment: HomeFragment
) : OnNoticeClickListener {
    override fun onClick() {
        // Nothing happens when the fragment is detached or the link is missing. A non-numeric
        // noticeId is passed as null.
        if (homeFragment.isAdded()) {
            notice.link?.let { link ->
                homeFragment.handleLink(link, link.type, notice.noticeId?.toIntOrNull(), "notice")
            }
        }
    }

    override fun onCancelClick() {
    }
}
