/*
 * Handles taps on rows of the fragment's displayed items. For action type 0 it opens
 * VendorTypeCheckerActivity for the tapped vendor with a slide transition, or shows the
 * no-internet dialog when offline. It ignores all other action types.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.content.Intent
import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.CategoryDetailClickListener
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.Util

class CategoryDetailFragmentNewSetAdapterClosure(private val mFragment: CategoryDetailFragmentNew) :
    CategoryDetailClickListener {

    override fun onItemClicked(view: View?, position: Int, actionType: Int) {

        if (actionType == 0) {

            val mContext = mFragment.context
            val items = mFragment.displayedItems

            if (Util.isNetworkConnected(mContext)) {
                val intent = Intent(mFragment.context, VendorTypeCheckerActivity::class.java)
                // If the item or its vendorId is null, toString puts the text "null" in the extra.
                intent.putExtra("vendorId", items[position]?.vendorId.toString())
                intent.putExtra("position", position)
                // foodId is added only when the category title matches featured in any case, such
                // as "Featured".
                if (mFragment.categoryTitle.equals("featured", ignoreCase = true)) {
                    intent.putExtra("foodId", items[position]?._Id)
                }
                mFragment.startActivity(intent)
                // This is called right after startActivity so the slide animation applies to this
                // launch.
                mFragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
            } else {
                Util.showNoInternetDialog(mFragment.context)
            }
        }
    }
}
