/*
 * Turns the home-screen JSON from the server into local database rows and reports the outcome to a
 * callback on the UI thread. HomeCategoryTask.execute reads the response text and clears every
 * table it is about to refill. It then saves one HomeInfo row, one HomeCategoryItems row per
 * layout with its SeeMoreSetting, Link, ReferenceItem and ResItemSlider rows, and one CategoryItem
 * row per category with its own sliders. Rows are linked by ids taken from or read after save(),
 * so each parent is saved before its children are built. saveReferenceItems adds one nested level
 * of ReferenceItem rows under an already saved item.
 */
package com.app.foodmandu.feature.http

import android.app.Activity
import com.app.foodmandu.R
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.ResItemSlider
import com.app.foodmandu.model.SeeMoreSetting
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.util.LocationPreference
import org.json.JSONArray
import org.json.JSONObject

/**
 * Groups the listener contracts and the task that stores the parsed home data; the outer class
 * holds no state of its own.
 */
class HomeCategoriesHttpService {
    interface HomeCategoriesListener {
        fun onSuccess()
        fun onError(errorMessage: String)
    }
    /**
     * Keeps the activity, used for string lookup and for posting results to its UI thread, and the
     * callback object whose listener gets the result. execute runs on whatever thread calls it;
     * the closure in this package launches it on Dispatchers.IO so the database writes stay off
     * the main thread.
     */
    class HomeCategoryTask(
        val activity: Activity,
        val insertionListener: HomeCategoryInsertionCallback
    ){
        /**
         * Only params[0] is read. It is read before the try block, so an empty array throws out of
         * execute and no callback fires.
         */
        fun execute(params: Array<String>) {
            val apiResponse=params[0]
            try {
                // check for empty response
                if ("[]" == apiResponse) {
                    // no delivery area: clear the saved address and report the error
                    LocationPreference.savedAddress = null
                    // Only the exact body [] counts as no delivery area. Any other text, including
                    // an empty body, falls through to JSON parsing.
                    val noDeliveryAreaMsg = activity.getString(R.string.no_delivery_area)
                    // Results are posted to the UI thread because execute itself runs on a
                    // background dispatcher.
                    activity.runOnUiThread {
                        insertionListener.callback.onError(noDeliveryAreaMsg)
                    }
                } else {
                    // All seven tables are emptied before parsing so rows from an earlier response
                    // never mix with new ones. If parsing throws later, the tables keep only the
                    // rows saved before the failure.
                    SeeMoreSetting.deleteAll()
                    HomeCategoryItems.deleteAll()
                    CategoryItem.deleteAll()
                    Link.deleteAll()
                    ReferenceItem.deleteAll()
                    HomeInfo.deleteAll()
                    ResItemSlider.deleteAll()
                    // Throws JSONException for text that is not a JSON object, for example an
                    // empty body; the catch at the end turns that into onError.
                    val homeCategories = JSONObject(apiResponse)
                    val home=HomeInfo()
                    // A missing out_of_service flag is stored as false.
                    home.setOutOfService(homeCategories.optBoolean("out_of_service",false))
                    home.save()

                    // layouts here and categories below are required, so a missing key throws,
                    // while most per-field reads below fall back to defaults.
                    val jsonHomeCategories = homeCategories.getJSONArray("layouts")

                    for (i in 0 until jsonHomeCategories.length()) {
                        val homeCategory = jsonHomeCategories.getJSONObject(i)

                        val homeCategoryItem = HomeCategoryItems()
                        // Missing keys give layoutId -1, displayOrder 0 and empty title, tagline
                        // and ratio; the layout type is required and getString throws without it.
                        homeCategoryItem.setLayoutId(if (homeCategory.has("layoutId")) homeCategory.getInt("layoutId") else -1)
                        homeCategoryItem.setDisplayOrder(if (homeCategory.has("displayOrder")) homeCategory.getInt("displayOrder") else 0)
                        homeCategoryItem.setType(homeCategory.getString("layout"))
                        homeCategoryItem.setTitle(if (homeCategory.has("title")) homeCategory.optString("title") else "")
                        homeCategoryItem.setTagLine(if (homeCategory.has("tagline")) homeCategory.optString("tagline") else "")
                        homeCategoryItem.setRatio(if (homeCategory.has("ratio")) homeCategory.optString("ratio") else "")
                        // Parse and save SeeMore settings
                        val seeMore = homeCategory.optJSONObject("seeMore")
                        // A SeeMoreSetting row is saved for every layout, even one without
                        // seeMore, so each HomeCategoryItems row gets a see-more id. Without
                        // seeMore the setting keeps its constructor defaults.
                        val seeMoreSetting = SeeMoreSetting()

                        if (seeMore != null) {
                            seeMoreSetting.setAction(seeMore.optString("action"))
                            seeMoreSetting.setType(seeMore.optString("type"))
                            seeMoreSetting.setKeyword(seeMore.optString("keyword"))
                            // A missing vendorId is stored as -1.
                            seeMoreSetting.setVendorId(if (seeMore.has("vendorId")) seeMore.getInt("vendorId") else -1)
                            seeMoreSetting.setImage(seeMore.optString("image"))
                            seeMoreSetting.setIcon(seeMore.optString("icon"))
                            seeMoreSetting.setTitle(seeMore.optString("title"))
                            // Parse and save Link for SeeMore
                            val linkSeeMore = seeMore.optJSONObject("link")
                            if (linkSeeMore != null) {
                                val link = Link().apply {
                                    this.vendor_id = linkSeeMore.optLong("vendorId", -1L)
                                    this.menu_id = linkSeeMore.optLong("menuId", -1L)
                                    this.layoutName = linkSeeMore.optString("layoutId", "")
                                    this.type = linkSeeMore.optString("type", "")
                                    this.keyword = linkSeeMore.optString("keyword", "")
                                    this.action = linkSeeMore.optString("action", "")
                                    this.category_id = linkSeeMore.optLong("categoryId", -1L)
                                    this.url = linkSeeMore.optString("url")
                                }
                                // If save() returns null, the link's id field is used instead, so
                                // the setting still refers to the stored link.
                                val linkId = link.save()
                                seeMoreSetting.setLinkId(linkId ?: link.id)
                            } else {
                                // -1 marks a see-more setting that has no link.
                                seeMoreSetting.setLinkId(-1L)
                            }
                        }

                        // Save SeeMore setting
                        seeMoreSetting.save()
                        // The id is read after save() so the layout row points at the stored
                        // setting.
                        homeCategoryItem.setSeeMoreSettingId(seeMoreSetting.id)

                        // The id from save() becomes homeCategorydtoId on this layout's reference
                        // items and sliders, which is why the layout is saved before them.
                        val homeCategoryId = homeCategoryItem.save()

                        // Parse and save items within the category
                        val items = if (homeCategory.has("items")) homeCategory.getJSONArray("items") else JSONArray()

                        // A layout without items gets an empty array, and this loop runs zero
                        // times.
                        for (j in 0 until items.length()) {
                            val item = items.getJSONObject(j)

                            val referenceItem = ReferenceItem().apply {
                                this.homeCategorydtoId = homeCategoryId
                                this.setSubtitle2(if (item.has("subtitle2")) item.getString("subtitle2") else "")
                                this.setTitle(if (item.has("title")) item.getString("title") else "")
                                this.setSubtitle1(if (item.has("subtitle1")) item.getString("subtitle1") else "")
                                this.setSubtitle3(if (item.has("subtitle3")) item.getString("subtitle3") else "")
                                this.setType(if (item.has("type")) item.getString("type") else "")
                                this.setImageUrl(if (item.has("image")) item.getString("image") else "")
                                // A missing displayOrder gives -1 here, while layouts use 0.
                                this.setDisplayOrder(if (item.has("displayOrder")) item.getInt("displayOrder") else -1)
                                // featured is written only when present, true as 1 and false as 0;
                                // otherwise the item keeps its default.
                                if (item.has("featured")) {
                                    this.setFeatured(if (item.getBoolean("featured")) 1 else 0)
                                }
                                this.setMenuId(if (item.has("menuId")) item.getInt("menuId") else -1)
                                this.setVendorId(if (item.has("vendorId")) item.getInt("vendorId") else -1)
                                this.setLogo(if (item.has("logo")) item.getString("logo") else "")
                                this.setExtraInfo1(item.optString("extraInfo1", ""))
                                this.setExtraInfo2(item.optString("extraInfo2", ""))
                                // The key is read with a capital L, and a missing value gives 0.
                                this.setLayoutItemId(if (item.has("LayoutItemId")) item.optInt("LayoutItemId") else 0)
                                // Parse and save Link
                                val linkItem = item.optJSONObject("link")
                                if (linkItem != null) {
                                    val link = Link().apply {
                                        this.vendor_id = linkItem.optLong("vendorId", -1L)
                                        this.menu_id = linkItem.optLong("menuId", -1L)
                                        this.layoutName = linkItem.optString("layoutName", "")
                                        this.type = linkItem.optString("type", "")
                                        this.keyword = linkItem.optString("keyword", "")
                                        this.action = linkItem.optString("action", "")
                                        this.category_id = linkItem.optLong("categoryId", -1L)
                                        this.url = linkItem.optString("url")
                                        // optLong without a fallback gives 0 for a missing
                                        // menuCategoryId or orderId, unlike the -1 used for
                                        // vendorId, menuId and categoryId.
                                        this.menuCategoryId=(linkItem.optLong("menuCategoryId"))
                                        this.orderId=(linkItem.optLong("orderId"))
                                    }

                                    val linkId = link.save()
                                    this.setLinkId(linkId ?: link.id)
                                } else {
                                    this.setLinkId(-1L)
                                }
                            }

                            referenceItem.save()

                            // Parse and save sub-items if any
                            val referenceItemId = referenceItem.id
                            // The parent id is read after save() so each sub-item points at the
                            // stored item; sub-items are saved one level deep only.
                            saveReferenceItems(item, referenceItemId)
                        }
                        // sliders is used only when it holds an array. A JSON null or any
                        // non-array value gives an empty list instead of throwing.
                        val sliders = if (homeCategory.has("sliders") &&
                            homeCategory.optJSONArray("sliders") != null){
                            homeCategory.getJSONArray("sliders")
                        } else {
                            JSONArray()
                        }
                        for (j in 0 until sliders.length()) {
                            val item = sliders.getJSONObject(j)

                            val resItemSlider = ResItemSlider().apply {
                                this.homeCategorydtoId = homeCategoryId
                                // optInt turns a missing vendorId into 0, while a missing menuId
                                // becomes -1.
                                this.setTargetVendorId(item.optInt("vendorId"))
                                this.setTargetMenuId(if (item.has("menuId")) item.getInt("menuId") else -1)
                                this.setSliderImage(item.optString("image"))
                            }

                            resItemSlider.save()
                        }
                    }
                    // Parse and save categories
                    val categories = homeCategories.getJSONArray("categories")

                    for (j in 0 until categories.length()) {
                        val item = categories.getJSONObject(j)

                        val referenceItem = CategoryItem().apply {
                            // Missing keys give categoryId -1, displayOrder -1 and empty strings.
                            // featured defaults to true when absent.
                            this.setCategoryId(if (item.has("id")) item.getInt("id").toLong() else -1L)
                            this.setDisplayOrder(if (item.has("displayOrder")) item.getInt("displayOrder") else -1)
                            this.setTitle(if (item.has("title")) item.getString("title") else "")
                            this.setIcon(if (item.has("icon")) item.getString("icon") else "")
                            this.setMenuIcon(if (item.has("menuIcon")) item.getString("menuIcon") else "")
                            this.setFeatured(item.optBoolean("featured", true))
                            // vendors and placements are handed over as JSONArray objects, or as
                            // empty arrays when absent.
                            this.setVendors(if (item.has("vendors")) item.getJSONArray("vendors") else JSONArray())
                            this.setPlacements(if (item.has("placements")) item.getJSONArray("placements") else JSONArray())
                        }

                        referenceItem.save()
                        // Category sliders go into the same ResItemSlider table as layout sliders,
                        // with the CategoryItem id in homeCategorydtoId in place of a layout id.
                        // The inner sliders and item shadow the outer names.
                        val sliders = if (item.has("sliders")) item.getJSONArray("sliders") else JSONArray()
                        for (j in 0 until sliders.length()) {
                            val item = sliders.getJSONObject(j)
                            val link = item.optJSONObject("link")
                            val resItemSlider = ResItemSlider().apply {
                                this.homeCategorydtoId = referenceItem.id
                                // Without a link object only the image is set; action, keyword and
                                // target ids keep their defaults.
                                if (link != null) {
                                    this.setAction(link.optString("action"))
                                    this.setKeyword(link.optString("keyword"))
                                    this.setTargetVendorId(link.optInt("vendorId"))
                                    this.setTargetMenuId(if (link.has("menuId")) link.optInt("menuId") else -1)
                                }

                                this.setSliderImage(item.optString("image"))
                            }

                            resItemSlider.save()
                        }
                    }
                    // Success is posted only after every layout, category and slider row has been
                    // saved.
                    activity.runOnUiThread {
                        insertionListener.callback.onSuccess()
                    }
                }
            } catch (e: Exception) {
                // Any exception from parsing or saving ends here. A null message is sent as an
                // empty string.
                e.printStackTrace()
                val message = e.message
                activity.runOnUiThread {
                    insertionListener.callback.onError(message.orEmpty())
                }
            }
        }

        companion object {
            /**
             * Saves the items array of a parent item as ReferenceItem rows tied by
             * setReferenceItemId instead of homeCategorydtoId, and leaves LayoutItemId unset.
             * Errors are printed and swallowed, so a failing sub-item stops the rest of that
             * parent's sub-items while execute goes on and can still report success.
             */
            private fun saveReferenceItems(parentItem: JSONObject, parentId: Long) {
                try {
                    val items = if (parentItem.has("items")) parentItem.getJSONArray("items") else JSONArray()
                    for (k in 0 until items.length()) {
                        val subItem = items.getJSONObject(k)

                        val referenceItem = ReferenceItem().apply {
                            this.setReferenceItemId(parentId)
                            this.setSubtitle2(if (subItem.has("subtitle2")) subItem.getString("subtitle2") else "")
                            this.setTitle(if (subItem.has("title")) subItem.getString("title") else "")
                            this.setSubtitle1(if (subItem.has("subtitle1")) subItem.getString("subtitle1") else "")
                            this.setSubtitle3(if (subItem.has("subtitle3")) subItem.getString("subtitle3") else "")
                            this.setType(if (subItem.has("type")) subItem.getString("type") else "")
                            this.setImageUrl(if (subItem.has("image")) subItem.getString("image") else "")
                            // Missing keys give the same defaults as top-level items: empty
                            // strings, displayOrder -1, menuId and vendorId -1.
                            this.setDisplayOrder(if (subItem.has("displayOrder")) subItem.getInt("displayOrder") else -1)
                            if (subItem.has("featured")) {
                                this.setFeatured(if (subItem.getBoolean("featured")) 1 else 0)
                            }
                            this.setMenuId(if (subItem.has("menuId")) subItem.getInt("menuId") else -1)
                            this.setVendorId(if (subItem.has("vendorId")) subItem.getInt("vendorId") else -1)
                            this.setLogo(if (subItem.has("logo")) subItem.getString("logo") else "")
                            this.setExtraInfo1(subItem.optString("extraInfo1", ""))
                            this.setExtraInfo2(subItem.optString("extraInfo2", ""))

                            // Parse and save Link
                            val linkSubItem = subItem.optJSONObject("link")
                            if ( subItem.optJSONObject("link") != null) {
                                if (linkSubItem == null) {
                                    return
                                }
                                val link = Link().apply {
                                    this.vendor_id = linkSubItem.optLong("vendorId", -1L)
                                    this.menu_id = linkSubItem.optLong("menuId", -1L)
                                    this.layoutName = linkSubItem.optString("layoutName", "")
                                    this.type = linkSubItem.optString("type", "")
                                    this.keyword = linkSubItem.optString("keyword", "")
                                    this.action = linkSubItem.optString("action", "")
                                    this.category_id = linkSubItem.optLong("categoryId", -1L)
                                    this.url = linkSubItem.optString("url")
                                    this.menuCategoryId=(linkSubItem.optLong("menuCategoryId"))
                                    this.orderId=(linkSubItem.optLong("orderId"))
                                }
                                val linkId = link.save()
                                this.setLinkId(linkId ?: link.id)
                            } else {
                                this.setLinkId(-1L)
                            }
                        }
                        // Each sub-item is saved after its link so it carries the link id.
                        referenceItem.save()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    interface HomeCategoryDBInsertionListener

}
