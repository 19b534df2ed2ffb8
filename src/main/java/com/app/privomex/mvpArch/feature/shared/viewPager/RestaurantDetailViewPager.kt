/*
 * Builds and drives a tabbed restaurant menu. setupViewPager puts a "My Favourites"
 * RestaurantMenuFragment at page 0 and one RestaurantMenuFragment per visible category, picks a
 * start page, and may jump to a requested category after a delay. A page-change listener records
 * currentPage and asks the activity in fabListener to show, hide or re-icon its grid/list button.
 * toggleGridListMode flips the shown category's view mode through the same listener. onEvent keeps
 * the favourites page and the companion favouriteFoodMenus list in step as foods are favourited or
 * unfavourited. setupViewPager must run first, since the other methods need the adapter it
 * creates.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.GridListMode
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.event.FavouriteEvent
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment.RestaurantMenuFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RestaurantDetailViewPager {

    private var self: RestaurantDetailViewPager? = null
    var fabListener: RestaurantDetailActivityK? = null
    private var adapter: ViewPagerAdapter? = null
    private var restaurant: Restaurant? = null
    /**
     * Last page reported by onPageSelected. It stays 0 until pages change, because the start page
     * is set before the listener is attached.
     */
    private var currentPage = 0

    fun toggleGridListMode() {
        // With empty favourites the pager starts on page 1 without onPageSelected firing, so
        // currentPage 0 is mapped to page 1 here.
        val fragment = adapter?.getItem(if (currentPage == 0 && favouriteFoodMenus.size == 0) 1 else currentPage) as RestaurantMenuFragment
        val category = fragment.currentCategory()
        if (category != null) {
            // The new mode is written to the Category object first, so the fragment and the button
            // icon both take it and it stays on the category.
            category.defaultView = GridListMode.toggleType(category.defaultView)
            fragment.setGridListMode(category.defaultView)
            fabListener?.setFabGridListIcon(category.defaultView)
        }
    }

    private fun updateFabForPage(selectedPage: Int) {
        val fragment = adapter?.getItem(selectedPage) as RestaurantMenuFragment
        val title = fragment.title
        // The favourites page, matched by its fixed title, never offers grid/list switching.
        if (title == "My Favourites") {
            fabListener?.onHideFab()
        } else {
            val category = fragment.currentCategory()
            if (category == null || !category.isGridViewAvailable) {
                fabListener?.onHideFab()
            } else {
                fabListener?.onShowFab()
                fabListener?.setFabGridListIcon(category.defaultView)
            }
        }
    }

    fun setupViewPager(tabViewPager: ViewPager, childFragmentManager: FragmentManager, foodCategoryList: ArrayList<Category>, restaurant: Restaurant?, favouriteFoodMenus: ArrayList<FoodMenu>, selectedCategory: Category?, selectedFoodMenu: FoodMenu?, isProductList: Boolean, isMyFavFoodSelected: Boolean) {
        this.restaurant = restaurant
        // Stored in the companion object, so the list is shared by every instance and replaced on
        // each setup.
        Companion.favouriteFoodMenus = favouriteFoodMenus
        adapter = ViewPagerAdapter(childFragmentManager)
        val favMenuFragment = RestaurantMenuFragment()
        favMenuFragment.restaurant = restaurant
        @Suppress("UNCHECKED_CAST")
        favMenuFragment.foodMenus = favouriteFoodMenus as ArrayList<FoodMenu?>
        favMenuFragment.viewType = "RES_DETAIL_TYPE_PRODUCT"
        favMenuFragment.title = "My Favourites"
        // The favourites page is added even when the list is empty, so category pages always start
        // at index 1.
        adapter?.fragments?.add(0, favMenuFragment)
        adapter?.pageTitles?.add(0, "My Favourites")
        for (category in foodCategoryList) {
            // Hidden categories get no page. The delayed jump below filters them the same way, so
            // the indexes line up.
            if (category.isHidden()) continue
            if (adapter != null) {
                val fragment = RestaurantMenuFragment()
                fragment.restaurant = restaurant
                fragment.foodMenus = category.foodMenus
                fragment.title = category.name
                fragment.viewType = "RES_DETAIL_TYPE_PRODUCT"
                val isGridViewAvailable = category.isGridViewAvailable
                val defaultView = category.defaultView
                fragment.isGridViewAvailable = (isGridViewAvailable)
                if (isGridViewAvailable) {
                    // defaultView is read only when grid view is available, and it must then be
                    // non-null.
                    fragment.defaultView = defaultView!!
                }
                val tabTitle = category.name
                adapter?.fragments?.add(fragment)
                adapter?.pageTitles?.add(tabTitle)
            }
        }
        tabViewPager.adapter = adapter
        val tempPos = if (favouriteFoodMenus.size > 0) 0 else 1
        tabViewPager.currentItem = tempPos
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept alive.
        tabViewPager.offscreenPageLimit = 0
        // Called directly because no listener exists yet when the start page is set.
        updateFabForPage(tempPos)
        tabViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateFabForPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        if (isProductList) {
            // Runs 500 ms later, so when both flags are set it can override the
            // isMyFavFoodSelected choice made below.
            tabViewPager.postDelayed(object : Runnable {
                override fun run() {
                    if (selectedCategory == null) {
                        return
                    }
                    val visibleCategories = foodCategoryList.filter { !it.isHidden() }
                    var index = visibleCategories.indexOf(selectedCategory)
                    if (visibleCategories.contains(selectedCategory)) {
                        val firstPosTitle = adapter?.getPageTitle(0).toString()
                        if (!firstPosTitle.equals("My Favourites", ignoreCase = true)) {
                            tabViewPager.currentItem = index
                        } else {
                            // Shifts past the favourites page. For example, the third visible
                            // category (index 2) opens page 3.
                            ++index
                            tabViewPager.currentItem = index
                        }
                        // This selection goes through onPageSelected, so currentPage and the
                        // button follow it.
                        val fragment = adapter?.fragments?.get(tabViewPager.currentItem) as RestaurantMenuFragment
                        if (selectedFoodMenu != null) {
                            fragment.scrollToMenu(selectedCategory.foodMenus.indexOf(selectedFoodMenu))
                        }
                    }
                }
            }, 500)
        }
        if (isMyFavFoodSelected) {
            val firstPosTitle = adapter?.getPageTitle(0).toString()
            // Opens the favourites page only when it holds items; otherwise the first category
            // page opens.
            if (firstPosTitle.equals("My Favourites", ignoreCase = true) && !favouriteFoodMenus.isEmpty()) {
                tabViewPager.currentItem = 0
            } else {
                tabViewPager.currentItem = 1
            }
            return
        }
    }

    /**
     * A sticky main-thread subscription, so the latest FavouriteEvent is also delivered after a
     * late registration, and UI lists can be changed directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavouriteEvent) {
        if (adapter != null) {
            val foodMenu = event.foodMenu
            if ((adapter?.pageTitles?.get(0) == "My Favourites")) {
                val fragment = adapter?.fragments?.get(0) as RestaurantMenuFragment
                try {
                    // A food now marked favourite is appended to both lists the favourites
                    // fragment keeps. Any other event is treated as a removal, matched by foodId.
                    if (foodMenu != null && foodMenu.food?.isFavourite == true) {
                        fragment.foodMenus.add((foodMenu))
                        fragment.faouriteMenus.add((foodMenu))
                        fragment.adapter?.notifyDataSetChanged()
                        fragment.refreshAdapter()
                    } else {
                        for (menu in fragment.foodMenus) {
                            if (foodMenu != null) {
                                val food = foodMenu.food
                                if (food != null && menu?.food?.foodId == food.foodId) {
                                    fragment.foodMenus.remove((foodMenu))
                                    fragment.faouriteMenus.remove((foodMenu))
                                    fragment.adapter?.notifyDataSetChanged()
                                }
                            }
                            fragment.refreshAdapter()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (foodMenu != null) {
                val food = foodMenu.food
                if (food != null && !food.isFavourite) {
                    // Drops an unfavourited food from the shared companion list, stopping at the
                    // first match.
                    for (menu in favouriteFoodMenus) {
                        if (menu != null && menu.food != null && menu.food!!.foodId == food.foodId) {
                            favouriteFoodMenus.remove(foodMenu)
                            break
                        }
                    }
                }
            }
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page from
            // getItem.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Pages live in two parallel lists, filled in step so that index i of each describes the same
     * tab.
     */
    class ViewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        val fragments: MutableList<Fragment?> = ArrayList()
        val pageTitles: MutableList<String?> = ArrayList()
        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * An out-of-range index or a null entry falls back to the first fragment. With an empty
         * list the fallback throws.
         */
        override fun getItem(position: Int): Fragment {
            return try {
                fragments[position]!!
            } catch (e: Exception) {
                fragments[0]!!
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }
    }

    companion object {
        private var favouriteFoodMenus = ArrayList<FoodMenu>()
    }
}
