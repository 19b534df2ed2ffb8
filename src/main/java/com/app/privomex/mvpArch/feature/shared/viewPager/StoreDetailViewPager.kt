/*
 * Builds a store menu pager. setupViewPager records the categories, adds a
 * StoreMenuFavouriteFragment at page 0 when Util.isLoggedIn() is true, and adds one
 * StoreMenuFragment per category, each configured through an arguments Bundle. It then opens the
 * requested or the first category page. scrollToCategory later maps a category id to a page
 * through the stored list, shifting by one for the favourites page. Page indexes depend on the
 * login state at the time the pages were built.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewPager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.Util

class StoreDetailViewPager {
    @JvmField var instance: StoreDetailViewPager? = null
    var adapter: ViewPagerAdapter? = null
    /**
     * Mirrors the category pages in order. setupViewPager appends to it, and nothing here clears
     * it.
     */
    val categories = ArrayList<StoreCategoryResponseItem?>()

    // The shared helper, made on first use
    fun getInstance(): StoreDetailViewPager {
        if (instance == null) instance = StoreDetailViewPager()
        return instance!!
    }

    fun scrollToCategory(pager: ViewPager?, categoryId: Int?, targetSubCategoryId: Int?) {

        var category:StoreCategoryResponseItem?=null
        for(item:StoreCategoryResponseItem? in categories) {
            if(item?.categoryId == categoryId) {
                category = item
                break
            }
        }
        // An unknown id leaves category null, so indexOf gives -1 unless the list holds a null
        // entry.
        var categoryIndex:Int = categories.indexOf(category)

        if(Util.isLoggedIn()) {
            // The favourites page sits at 0, so a category at index 2 opens page 3. ViewPager
            // clamps a -1 result to page 0.
            categoryIndex++
        }
        pager?.currentItem = categoryIndex
        // Stops when the shown page is not a StoreMenuFragment, such as the favourites page.
        val fragment = adapter?.fragments?.get(pager?.currentItem ?: 0) as? StoreMenuFragment ?: return

        if(targetSubCategoryId != -1) {
            fragment.targetSubCategoryId = targetSubCategoryId


            // Scrolls now only if sub-categories are already present, then clears the target.
            // Otherwise the target stays set on the fragment.
            if (fragment.subCategories.isNotEmpty()) {
                fragment.scrollToSubCategory()
                fragment.targetSubCategoryId = -1
            }

        }

    }

    fun setupViewPager(
        tabViewPager: ViewPager,
        childFragmentManager: FragmentManager,
        categoryList: ArrayList<StoreCategoryResponseItem?>,
        restaurant: Restaurant?,
        orderString: String?,
        brandString: ArrayList<Int>?,
        showSoldOutAtBottom: Boolean,
        categoryId:Int?
    ) {

        this.categories.addAll(categoryList)
        adapter = ViewPagerAdapter(childFragmentManager)

        if(Util.isLoggedIn()) {
            adapter?.let {
                val myFavourites: MutableList<Fragment?> = it.fragments
                val myFavouritesTitles: MutableList<String?> = it.pageTitles
                val item: Fragment = StoreMenuFavouriteFragment()
                val storeMenuFavouriteFragmentData = Bundle()
                storeMenuFavouriteFragmentData.putSerializable("vendorData", restaurant)
                item.arguments = storeMenuFavouriteFragmentData
                myFavourites.add(0, item)
                myFavouritesTitles.add(0, "My Favourites")
            }
        }

        for (category in categoryList) {

            adapter?.let {
                // A null category still gets a page, with the id string "null" and an empty title.
                val menuCategoryId: String = category?.categoryId.toString()
                val fragments: MutableList<Fragment?> = it.fragments
                val pageTitles: MutableList<String?> = it.pageTitles
                val item: Fragment = StoreMenuFragment()
                val fragmentData = Bundle()
                fragmentData.putString("menuCategoryId", menuCategoryId)
                fragmentData.putSerializable("vendorData", restaurant)
                fragmentData.putString("sortBy", orderString)
                fragmentData.putIntegerArrayList("brand", brandString)
                fragmentData.putBoolean("showSoldOutAtBottom",showSoldOutAtBottom)
                item.arguments = fragmentData
                fragments.add(item)
                pageTitles.add(category?.category.orEmpty())
            }

        }

        tabViewPager.adapter = adapter

        // -1 selects the first category page: 1 when logged in, 0 otherwise.
        if(categoryId != -1 ) {


            // For example, when logged in and the id matches the first category (ix 0), page 1
            // opens. An unmatched id falls back to the first category page.
            val ix: Int = categoryList.indexOf(categoryList.firstOrNull { it?.categoryId == categoryId })


                if(ix != -1){
                    if(Util.isLoggedIn()) {
                        tabViewPager.currentItem=ix+1
                    }
                    else {
                        tabViewPager.currentItem=ix
                    }

                }
                else {
                    if (Util.isLoggedIn()) {
                        tabViewPager.currentItem = 1
                    } else {
                        tabViewPager.currentItem = 0
                    }
                }


        }
        else {
            if(Util.isLoggedIn()) {
                tabViewPager.currentItem = 1
            }
            else {
                tabViewPager.currentItem = 0
            }
        }


        tabViewPager.offscreenPageLimit = 1

        tabViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Same parallel fragments/pageTitles design as the restaurant pager, filled in step and
     * indexed together.
     */
    class ViewPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {

        val fragments: MutableList<Fragment?> = ArrayList()
        val pageTitles: MutableList<String?> = ArrayList()

        override fun getCount() = fragments.size

        override fun getItem(position: Int): Fragment {
            return try {
                fragments[position]!!
            } catch (e: Exception) {
                fragments[0]!!
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged rebuild all pages from getItem.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
