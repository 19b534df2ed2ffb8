/*
 * Builds intents from MainActivity that open the vendor type checker or the universal search
 * screen, adding only the extras that carry a usable value. Both methods set the shared
 * BaseMvpActivity.sessionExpired flag to true before launching.
 */
package com.app.foodmandu.mvpArch.feature.shared.helper

import android.content.Intent
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity

object LinkObjectHelper {

    /**
     * A non-empty keyword takes precedence, and then foodId and menuCategoryId are dropped.
     * Otherwise each id is added unless it is null or -1. For example, keyword null with foodId 42
     * sends foodId 42 only.
     */
    fun openVendorTypeChecker(activity: MainActivity, vendorId: String, foodId: Long?, menuCategoryId: Long?, keyword: String?) {
        BaseMvpActivity.sessionExpired = true
        val intent = Intent(activity, VendorTypeCheckerActivity::class.java)
        if (vendorId.isNotEmpty()) {
            intent.putExtra("vendorId", vendorId)
        }
        if (!keyword.isNullOrEmpty()) {
            intent.putExtra("keyword", keyword)
        } else {
            if (foodId != null && foodId != -1L) {
                intent.putExtra("foodId", foodId)
            }
            if (menuCategoryId != null && menuCategoryId != -1L) {
                intent.putExtra("menuCategoryId", menuCategoryId)
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.startActivity(intent)
    }

    fun openUniversalSearch(activity: MainActivity, keyword: String?, sourceVendor: Boolean?) {
        // A null keyword launches nothing and leaves the flag untouched. An empty keyword still
        // opens search, just without a keyword extra.
        if (keyword == null) return
        BaseMvpActivity.sessionExpired = true

        val intent = Intent(activity, HostActivity::class.java)
        if (keyword.isNotEmpty()) {
            intent.putExtra("intent_search_keyword", keyword)
        }

        intent.putExtra("intent_is_vendor", sourceVendor)
        // The calling activity receives the result under request code 1002.
        activity.startActivityForResult(intent, 1002)
        activity.overridePendingTransition(R.anim.overlay_open_enter, R.anim.no_anim)
    }
}
