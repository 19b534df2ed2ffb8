/*
 * Fills a TabLayout with one custom tab per store category, each showing an image and a label
 * split over two lines. It wires a listener that restyles tabs on selection and reports the chosen
 * category id. It then picks a starting tab, either through the switchTab callback or by selecting
 * a computed index. The categories field keeps a copy of the list, which the listener uses to turn
 * a tab position into a category. A local isInitializing flag, captured by the listener, stops
 * onTabSelected from firing while setup is still selecting the first tab.
 */
package com.app.foodmandu.mvpArch.feature.shared

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.app.foodmandu.R
import com.app.foodmandu.databinding.LayoutCustomStoreDetailTabBinding
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.dpToPx
import com.app.foodmandu.util.extensions.loadImage
import com.google.android.material.tabs.TabLayout

class OneMartCustomTabLayout {

    /**
     * Replaced on each setupTabs call; listener lookups by tab position depend on it matching the
     * tabs in the same order.
     */
    val categories = ArrayList<StoreCategoryResponseItem?>()

    fun setupTabs(
        context: Context,
        tabLayout: TabLayout?,
        categoryList: ArrayList<StoreCategoryResponseItem?>,
        onTabSelected: (categoryId: Int?) -> Unit,
        initialCategoryId: Int? = null,
        switchTab: (Int) -> Unit,
        isSwitchTab: Boolean
    ) {
        // Checked by the listener; it stays true until the starting tab has been chosen, so setup
        // selection never invokes onTabSelected.
        var isInitializing = true
        tabLayout?.removeAllTabs()
        // Old tabs and listeners are removed first so repeated calls do not stack listeners or mix
        // stale positions with the new list.
        tabLayout?.clearOnTabSelectedListeners()
        categories.clear()
        categories.addAll(categoryList)

        // The default tab is index 1 when the user is logged in and index 0 otherwise.
        var matchedTabIndex = if (Util.isLoggedIn()) 1 else 0

        // Add tabs
        tabLayout?.let {
            for ((index, tab) in categories.withIndex()) {
                val newTab = it.newTab()
                val inflater = LayoutInflater.from(context)
                val binding = LayoutCustomStoreDetailTabBinding.bind(
                    inflater.inflate(
                        R.layout.layout_custom_store_detail_tab,
                        null,
                        false
                    )
                )
                val image = binding.image
                val text = binding.text

                val categoryName = tab?.category ?: ""

                // The words are split at the midpoint, and the first half gets the fewer words.
                // "Fresh Fruits and Vegetables" becomes "Fresh Fruits\nand Vegetables". "Bakery"
                // becomes "\nBakery", and an empty name becomes "\n".
                val words = categoryName.split(" ")
                val mid = words.size / 2
                val firstHalf = words.take(mid).joinToString(" ")
                val secondHalf = words.drop(mid).joinToString(" ")
                text.text = "$firstHalf\n$secondHalf"

                // Index 0 is styled as selected because TabLayout selects the first tab added to
                // an empty layout; the listener is not attached yet, so it cannot apply this style
                // itself.
                if (index == 0) {
                    image.loadImage(tab?.imageUrl)
                    text.setTextColor(context.getColor(R.color.cardView_orange))
                    text.typeface = ResourcesCompat.getFont(context, R.font.raleway_semibold)
                } else {
                    image.loadImage(tab?.imageUrl)
                    text.setTextColor(context.getColor(R.color.gray_color))
                }

                // Setting custom view on the tab
                newTab.customView = binding.root

                it.addTab(newTab)

                // The TabLayout's first child is cast to LinearLayout; if it is not one, margins
                // are skipped. Each pass sets a 16dp end margin on every tab view present, so all
                // tabs end up with it.
                val tabStrip = it.getChildAt(0) as? LinearLayout
                tabStrip?.let {
                    val tabMargin = context.dpToPx(16f)
                    for (i in 0 until tabStrip.childCount) {

                        val tabView = tabStrip.getChildAt(i)
                        val params = tabView.layoutParams as? LinearLayout.LayoutParams
                        params?.let { layoutParams ->
                            layoutParams.marginEnd = tabMargin
                            tabView.layoutParams = layoutParams
                        }
                    }
                }
            }
        }

        // Setup tab selection listener
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tv =
                    tab.customView?.let { LayoutCustomStoreDetailTabBinding.bind(it) }
                tv?.text?.typeface = ResourcesCompat.getFont(context, R.font.raleway_semibold)
                tv?.text?.setTextColor(context.getColor(R.color.cardView_orange))
                // Styling always follows the selection, but the category id is reported only after
                // setup, for user or later programmatic selections.
                if (!isInitializing) {
                    val selectedCategory = categories.getOrNull(tab.position)
                    onTabSelected.invoke(selectedCategory?.categoryId)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tv =
                    tab?.customView?.let { LayoutCustomStoreDetailTabBinding.bind(it) }
                tv?.text?.typeface = ResourcesCompat.getFont(context, R.font.raleway_bold)
                tv?.text?.setTextColor(context.getColor(R.color.gray_color))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


        // Decision order: a non-zero initialCategoryId that is found always goes to switchTab with
        // its index. Otherwise, when isSwitchTab is set, switchTab receives matchedTabIndex, or 0
        // when there is at most one category. Without isSwitchTab the default tab is selected
        // directly. For example, a logged-in user with five categories, no id and isSwitchTab
        // false gets tab 1 selected.
        if (initialCategoryId != null && initialCategoryId != 0) {
            val indexWhere = categories.indexOfFirst { it?.categoryId == initialCategoryId }

            if (indexWhere != -1) {
                switchTab(indexWhere)
                isInitializing = false
                return
            } else {
                if (isSwitchTab) {
                    switchTab(matchedTabIndex)
                    isInitializing = false
                    return
                }
            }
        } else {
            if (categories.size > 1) {
                if (isSwitchTab) {
                    switchTab(matchedTabIndex)
                    isInitializing = false
                    return
                }
            } else {
                if (isSwitchTab) {
                    switchTab(0)
                    isInitializing = false
                    return
                }
                // With zero or one category, index 1 may not exist, so the default falls back to
                // the first tab.
                matchedTabIndex = 0
            }
        }

// Set the matchedTabIndex as the default
        tabLayout?.getTabAt(matchedTabIndex)?.select()

        isInitializing = false // Mark initialization complete
    }
}
