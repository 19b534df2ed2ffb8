/*
 * Saves a home-page layout response into local tables on a background thread, replacing what was
 * stored before, and then reports the outcome on the UI thread. The presenter holds an interactor
 * and nests HomeCategoryTask, whose doInBackground clears seven tables, writes a HomeInfo row,
 * then walks the layouts and the categories. Rows are tied together by ids: a link is saved before
 * the setting or item that refers to it, and a layout row is saved before its items and sliders so
 * that its id can become their parent id. The companion's saveReferenceItems writes one further
 * level of nested items.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.app.Activity
import android.os.AsyncTask
import app.callbacks.ResultHandlerE as DispatchRunnable
import com.app.foodmandu.R
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.ResItemSlider
import com.app.foodmandu.model.SeeMoreSetting
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.model.response.homePageLayout.Items
import com.app.foodmandu.util.LocationPreference

/**
 * Presenter for the preferred-location view; the visible work happens in the nested task, not in
 * presenter methods.
 */
class PreferredLocationPresenter : BasePresenter<PreferredLocationView>() {
    val interactor = PreferredLocationInteractor()

    /**
     * Background job that takes the layout response as its only execute argument; it returns no
     * value, and its result reaches the UI only through the runOnUiThread calls inside
     * doInBackground.
     */
    class HomeCategoryTask : AsyncTask<HomePageLayoutResponse?, Any?, Any?> {
            // Used both to post results back on the main thread and to look up the failure string
            // resource.
            internal var activity: Activity
            internal lateinit var callbackc : PreferredLocationPresenterGetHomePageLayoutClosure1x2x1
            // Both fields are set here, so any code running after construction can rely on the
            // lateinit callback being initialised.
            constructor(activity: Activity, callback: PreferredLocationPresenterGetHomePageLayoutClosure1x2x1):super()
            {
                this.activity = activity
                this.callbackc = callback
            }
            override
            fun doInBackground(vararg strings: HomePageLayoutResponse?): Any? {
                // Only the first argument is read; any extra responses passed to execute are
                // ignored.
                val response = strings[0]
                try {
                    // A null response skips all database work, so the earlier tables are left
                    // untouched and the failure branch below runs instead.
                    if (response != null) {
                        // Every table this task fills is cleared first, so each run replaces the
                        // stored home page rather than adding to it. Deletion happens before any
                        // parsing, so an exception later on still leaves these tables emptied.
                        SeeMoreSetting.deleteAll()
                        HomeCategoryItems.deleteAll()
                        CategoryItem.deleteAll()
                        Link.deleteAll()
                        ReferenceItem.deleteAll()
                        HomeInfo.deleteAll()
                        ResItemSlider.deleteAll()
                        val homeInfo: HomeInfo
                        homeInfo = HomeInfo()
                        // Exactly one HomeInfo row exists after a successful run, because the
                        // table was just cleared.
                        homeInfo.setOutOfService(response.outOfService)
                        homeInfo.save()
                        if (response.layouts!= null) {
                            for (layouts in response.layouts!!) {
                                val homeCategoryObj = HomeCategoryItems()
                                // A missing layout id is stored as -1. A missing display order is
                                // stored as 0 here, whereas items and categories use -1 for the
                                // same case.
                                homeCategoryObj.setLayoutId((if (layouts?.layoutId == null) -1 else layouts.layoutId!!))
                                homeCategoryObj.setDisplayOrder(
                                    if (layouts?.displayOrder == null)
                                        0
                                    else
                                        layouts.displayOrder!!
                                )
                                homeCategoryObj.setType(layouts?.layout)
                                // Null and empty titles, taglines and ratios are both stored as
                                // "", so readers never see null for these three fields.
                                homeCategoryObj.setTitle(if (layouts?.title.isNullOrEmpty()) "" else layouts?.title)
                                homeCategoryObj.setTagLine(if (layouts?.tagline.isNullOrEmpty()) "" else layouts?.tagline)
                                homeCategoryObj.setRatio(if (layouts?.ratio.isNullOrEmpty()) "" else layouts?.ratio)
                                // A setting is created for every layout and saved at the end
                                // whether or not seeMore is present, so every layout row gets a
                                // setting id, which may point to an empty setting.
                                val settingObj = SeeMoreSetting()
                                if (layouts?.seeMore != null) {
                                    settingObj.setAction(layouts.seeMore?.action as String?)
                                    settingObj.setType(layouts.seeMore?.type as String?)
                                    settingObj.setKeyword(layouts.seeMore?.keyword as String?)
                                    // The vendor id falls back to -1 when absent. The string
                                    // fields above are cast and passed on with no default, so they
                                    // may be null.
                                    settingObj.setVendorId(if (layouts.seeMore?.vendorId == null) -1 else layouts.seeMore!!.vendorId!!)
                                    settingObj.setImage(layouts.seeMore?.image)
                                    settingObj.setIcon(layouts.seeMore?.icon)
                                    settingObj.setTitle(layouts.seeMore?.title)

                                    // The see-more link is saved before the setting so that its id
                                    // can be stored on the setting; with no link, the setting
                                    // stores -1 instead.
                                    if (layouts.seeMore?.link != null) {
                                        val linkObj = Link()
                                        linkObj.setVendor_id(if (layouts?.seeMore?.link?.vendorId == null) -1 else layouts.seeMore?.link!!.vendorId!!)
                                        linkObj.setMenu_id(if (layouts?.seeMore?.link?.menuId == null) -1 else layouts.seeMore?.link!!.menuId!!)
                                        // The layout name is taken from the link's layoutId and
                                        // passed on as it is, with no "" default, unlike the other
                                        // link fields.
                                        linkObj.setLayoutName(layouts.seeMore?.link!!.layoutId)
                                        linkObj.setType(if (layouts?.seeMore?.link?.type == null) "" else layouts.seeMore?.link!!.type!!)
                                        linkObj.setKeyword(
                                            if (layouts?.seeMore?.link?.keyword == null) "" else layouts.seeMore?.link!!.keyword!!
                                        )
                                        linkObj.setAction(
                                            if (layouts?.seeMore?.link?.action == null) "" else layouts.seeMore?.link!!.action!!
                                        )
                                        linkObj.setCategory_id(
                                            if (layouts?.seeMore?.link?.categoryId == null) -1 else layouts.seeMore?.link!!.categoryId!!
                                        )
                                        linkObj.setUrl(
                                            if (layouts?.seeMore?.link?.url == null) "" else layouts.seeMore?.link!!.url!!
                                        )
                                        // When save returns an id it becomes the link id; when it
                                        // returns null, the object's own id field is read instead.
                                        val id = linkObj.save()
                                        if (id != null) {
                                            settingObj.setLinkId(id)
                                        } else {
                                            settingObj.setLinkId(linkObj.id.toLong())
                                        }
                                    } else {
                                        settingObj.setLinkId(-1.toLong())
                                    }
                                }
                                // Saving the setting first gives it an id, which the next line
                                // copies onto the layout row before that row is saved.
                                settingObj.save()
                                homeCategoryObj.setSeeMoreSettingId(settingObj.id.toLong())
                                // The id returned here is the parent id for this layout's
                                // reference items and sliders below.
                                val id = homeCategoryObj.save()
                                if (layouts?.items != null) {
                                    for (items in layouts.items!!) {
                                        val refObj = ReferenceItem()
                                        // Top-level items point to their layout through
                                        // homeCategorydtoId; nested items written by
                                        // saveReferenceItems use the reference-item id instead.
                                        refObj.homeCategorydtoId = id
                                        refObj.setSubtitle2(if (items?.subtitle2.isNullOrEmpty()) "" else items?.subtitle2)
                                        refObj.setTitle(if (items?.title.isNullOrEmpty()) "" else items?.title)
                                        refObj.setSubtitle1(if (items?.subtitle1.isNullOrEmpty()) "" else items?.subtitle1)
                                        refObj.setSubtitle3(if (items?.subtitle3.isNullOrEmpty()) "" else items?.subtitle3)
                                        refObj.setType(if (items?.type.isNullOrEmpty()) "" else items?.type)
                                        refObj.setImageUrl(if (items?.image.isNullOrEmpty()) "" else items?.image)
                                        // A missing displayOrder becomes -1, so an item with no
                                        // order is stored as -1 and never as 0.
                                        refObj.setDisplayOrder(items?.displayOrder?:-1)
                                        // featured is written only when the response has a value
                                        // (true gives 1, false gives 0); otherwise whatever
                                        // default ReferenceItem has is kept.
                                        items?.featured?.let { refObj.setFeatured(if (it) 1 else 0) }
                                        refObj.setMenuId(items?.menuId?.toInt()?:-1)
                                        refObj.setVendorId(items?.vendorId?.toInt()?:-1)
                                        refObj.setLogo(if (items?.logo.isNullOrEmpty()) "" else items?.logo)
                                        refObj.setExtraInfo1(items?.extraInfo1
                                                ?: "")
                                        refObj.setExtraInfo2(items?.extraInfo2
                                                ?: "")
                                        // A missing layoutItemId becomes 0, unlike the other id
                                        // fields here, which fall back to -1. Nested items in
                                        // saveReferenceItems never set this field.
                                        refObj.setLayoutItemId(items?.layoutItemId?.toInt()
                                                ?: 0)
                                        // Item links also carry menuCategoryId and orderId, which
                                        // the see-more link above does not; both fall back to -1.
                                        if (items?.link != null) {
                                            val linkObj = Link()
                                            linkObj.setVendor_id(if (items.link?.vendorId == null) -1 else items.link!!.vendorId!!)
                                            linkObj.setMenu_id(if (items.link?.menuId == null) -1 else items.link!!.menuId!!)
                                            linkObj.setLayoutName((if (items.link?.layoutName == null) "" else items.link!!.layoutName!!))
                                            linkObj.setType(if (items.link?.type == null) "" else items.link!!.type!!)
                                            linkObj.setKeyword(
                                                if (items.link?.keyword == null) "" else items.link!!.keyword!!
                                            )
                                            linkObj.setAction(
                                                if (items.link?.action == null) "" else items.link!!.action!!
                                            )
                                            linkObj.setCategory_id(
                                                if (items.link?.categoryId == null) -1 else items.link!!.categoryId!!
                                            )
                                            linkObj.setUrl(
                                                if (items.link?.url == null) "" else items.link!!.url!!
                                            )
                                            linkObj.setMenuCategoryId(
                                                if (items.link?.menuCategoryId == null) -1 else items.link!!.menuCategoryId!!
                                            )
                                            linkObj.setOrderId(
                                                if (items.link?.orderId == null) -1 else items.link!!.orderId!!
                                            )
                                            // Same id rule as the see-more link: use save's result
                                            // when it is non-null, otherwise the object's own id
                                            // field.
                                            val idLink = linkObj.save()
                                            if (idLink != null) {
                                                refObj.setLinkId(idLink)
                                            } else {
                                                refObj.setLinkId(linkObj.id.toLong())
                                            }
                                        } else {
                                            refObj.setLinkId((-1).toLong())
                                        }
                                        refObj.save()
                                        // The item must be saved first so that refObj.id exists to
                                        // act as the parent of its nested items.
                                        saveReferenceItems(items, refObj.id)
                                    }
                                }
                                // Layout sliders read vendorId, menuId and image directly from the
                                // slider, with -1, -1 and "" for missing values.
                                if (layouts?.sliders != null) {
                                    for (slider in layouts.sliders!!) {
                                        val sliderObj = ResItemSlider()
                                        sliderObj.homeCategorydtoId = id
                                        sliderObj.setTargetVendorId(if (slider?.vendorId == null) -1 else slider.vendorId!!)
                                        sliderObj.setTargetMenuId(if (slider?.menuId == null) -1 else slider.menuId!!)
                                        sliderObj.setSliderImage(if (slider?.image == null) "" else slider.image!!)
                                        sliderObj.save()
                                    }
                                }

                            }
                        }
                        // Categories are written after all layouts and are independent of them,
                        // since they attach to no layout id.
                        if (response.categories != null) {
                            for (categories in response.categories!!) {
                                val categoryObj = CategoryItem()
                                categoryObj.setCategoryId((if (categories?.id == null) -1 else categories.id!!))
                                // For example, a display order of 3.0 is stored as 3 after
                                // toInt(), and a missing one is stored as -1.
                                categoryObj.setDisplayOrder(if (categories?.displayOrder == null) -1 else categories.displayOrder!!.toInt())
                                categoryObj.setTitle(if (categories?.title.isNullOrEmpty()) "" else categories?.title)
                                categoryObj.setIcon(if (categories?.icon.isNullOrEmpty()) "" else categories?.icon)
                                categoryObj.setMenuIcon(if (categories?.menuIcon.isNullOrEmpty()) "" else categories?.menuIcon)
                                // A missing featured flag counts as true, so categories are
                                // featured unless the response says false.
                                categoryObj.setFeatured(if (categories?.featured== null) true else categories.featured!!)
                                // Null vendor and placement lists are stored as empty lists.
                                categoryObj.setVendors(categories?.vendors ?: listOf())
                                categoryObj.setPlacements(categories?.placements ?: listOf())
                                categoryObj.save()
                                if (categories?.sliders != null)
                                {
                                    for(slider in categories.sliders!!)
                                    {
                                        val sliderObj =  ResItemSlider()
                                        // Category sliders reuse the homeCategorydtoId column to
                                        // hold the category row's id, which is available because
                                        // the category was saved just above.
                                        sliderObj.homeCategorydtoId = categoryObj.id
                                        sliderObj.setTargetVendorId(if (slider?.link?.vendor_id == null) -1 else slider.link?.vendor_id!!.toInt())
                                        // Category sliders read their targets from slider.link; if
                                        // the link or its id is missing, -1 is stored.
                                        sliderObj.setTargetMenuId(if (slider?.link?.menu_id == null) -1 else slider.link?.menu_id?.toInt() ?: -1)
                                        sliderObj.setSliderImage(if (slider?.image == null) "" else slider.image!!)
                                        // Unlike the other fields, a missing action or keyword is
                                        // stored as null, not "".
                                        sliderObj.setAction(if (slider?.link?.action == null) null else slider.link?.action!!)
                                        sliderObj.setKeyword(if (slider?.link?.keyword == null) null else slider.link?.keyword!!)
                                        sliderObj.save()
                                    }
                                }
                            }
                        }
                        // This runs only after every table write has finished; the success path
                        // passes 200 with an empty message.
                        activity.runOnUiThread(DispatchRunnable(200,7,this,""))
                    } else {
                        // A null response also clears the saved address before the failure is
                        // posted with the failure string resource.
                        LocationPreference.savedAddress = null
                        activity.runOnUiThread(DispatchRunnable(0,7,this,activity.getString(R.string.failed_try)))

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread(DispatchRunnable(0,7,this,e.message))

                }
                // Always returns null, since results are delivered through runOnUiThread and not
                // through onPostExecute.
                return null
            }

            // Declared in the companion so it can be called from doInBackground without a task
            // instance.
            companion object {
                 // Stores the nested items of an item as reference items pointing to the given parent id.
                 fun saveReferenceItems(items: Items?, id: Long?) {
                    // Failures are only printed here and not reported to the UI, so one bad nested
                    // item skips the rest of this batch while the outer task carries on.
                    try {
                        val itemObj = items?.items
                        // Only one level is written: nested items of these nested items are not
                        // visited.
                        if (itemObj?.isNotEmpty() == true) {
                            for (items in itemObj) {
                                val refObj = ReferenceItem()
                                // The parent link is the saved reference item's id, not a layout
                                // id; homeCategorydtoId is left unset on these rows.
                                refObj.setReferenceItemId(id)
                                refObj.setSubtitle2(if (items?.subtitle2.isNullOrEmpty()) "" else items?.subtitle2)
                                refObj.setTitle(if (items?.title.isNullOrEmpty()) "" else items?.title)
                                refObj.setSubtitle1(if (items?.subtitle1.isNullOrEmpty()) "" else items?.subtitle1)
                                refObj.setSubtitle3(if (items?.subtitle3.isNullOrEmpty()) "" else items?.subtitle3)
                                refObj.setType(if (items?.type.isNullOrEmpty()) "" else items?.type)
                                refObj.setImageUrl(if (items?.image.isNullOrEmpty()) "" else items?.image)
                                refObj.setDisplayOrder(if (items?.displayOrder == null) -1 else items.displayOrder!!)
                                items?.featured?.let { refObj.setFeatured(if (it) 1 else 0) }
                                refObj.setMenuId(items?.menuId?.toInt() ?: -1)
                                refObj.setVendorId(items?.vendorId?.toInt() ?: -1)
                                refObj.setLogo(if (items?.logo.isNullOrEmpty()) "" else items?.logo)
                                refObj.setExtraInfo1(items?.extraInfo1 ?: "")
                                refObj.setExtraInfo2(items?.extraInfo2 ?: "")
                                // Link fields default to -1 for ids and "" for text fields, except
                                // url, which is passed on as it is and may be null.
                                if (items?.link != null) {
                                    val linkObj = Link()
                                    linkObj.setVendor_id(if (items.link?.vendorId == null) -1 else items.link!!.vendorId!!)
                                    linkObj.setMenu_id(if (items.link?.menuId == null) -1 else items.link!!.menuId!!)
                                    linkObj.setLayoutName(items.link?.layoutName ?: "")
                                    linkObj.setType(items.link?.type ?: "")
                                    linkObj.setKeyword(items.link?.keyword ?: "")
                                    linkObj.setAction(items.link?.action ?: "")
                                    linkObj.setCategory_id(if (items.link?.categoryId == null) -1 else items.link!!.categoryId!!)
                                    linkObj.setUrl(items.link?.url)
                                    linkObj.setMenuCategoryId(if (items.link?.menuCategoryId == null) -1 else items.link!!.menuCategoryId!!)
                                    linkObj.setOrderId(if (items.link?.orderId == null) -1 else items.link!!.orderId!!)
                                    // Same id fallback as for the top-level links: use save's
                                    // result, otherwise the object's own id.
                                    val idLink = linkObj.save()
                                    if (idLink != null) {
                                        refObj.setLinkId(idLink)
                                    } else {
                                        refObj.setLinkId(linkObj.id.toLong())
                                    }
                                } else {
                                    refObj.setLinkId((-1).toLong())
                                }
                                // Saved after its link so that the link id is already set on the
                                // row.
                                refObj.save()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

        }
}
