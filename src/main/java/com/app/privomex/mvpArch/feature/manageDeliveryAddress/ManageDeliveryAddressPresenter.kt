/*
 * Replaces the locally stored home-page data with the contents of one HomePageLayoutResponse, off
 * the main thread. The presenter holds two interactors, and its nested HomeCategoryTask does the
 * work. doInBackground clears seven model tables and writes an out-of-service flag. It then walks
 * the layouts and categories, saving each one with its see-more setting, links, reference items
 * and sliders, and ties each child row to its parent through the id returned by save(). When it
 * finishes, fails or receives a null response, it posts a DispatchRunnable to the UI thread
 * carrying status 200 or 0 and a message.
 */
package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import android.app.Activity
import android.os.AsyncTask
import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks.ResultHandlerE as DispatchRunnable
import com.app.foodmandu.R
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.ResItemSlider
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.model.response.homePageLayout.Items
import com.app.foodmandu.model.response.homePageLayout.Link
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutInteractor
import com.app.foodmandu.util.LocationPreference

@StabilityInferred(parameters = 1)
class ManageDeliveryAddressPresenter : BasePresenter<ManageDeliveryAddressView>() {
    @JvmField val cartCheckoutInteractor = CartCheckoutInteractor()
    @JvmField val manageDeliveryAddressInteractor = ManageDeliveryAddressInteractor()


    /**
     * AsyncTask that persists one layout response. It reports back only by posting a
     * DispatchRunnable to the activity's UI thread, which receives the task itself as an argument,
     * so the activity must still be able to run UI work when the task ends.
     */
    @StabilityInferred(parameters = 1)
    class HomeCategoryTask(val activity: Activity, val callback: HomeCategoriesHttpService.HomeCategoryDBInsertionListener) : AsyncTask<HomePageLayoutResponse?, Int?, Any?>() {
        // Only the first vararg element is read, and any further arguments are ignored. The method
        // always returns null, so the result carries no data and the outcome travels only through
        // the posted runnable.
        override fun doInBackground(vararg strings: HomePageLayoutResponse?): Any? {
            val res = strings[0]
            var dtos: List<Items?>

            try {
                if (res != null) {


                    // Every table is cleared before any row is written, so each run replaces the
                    // data instead of merging with it. An exception partway through leaves only
                    // the rows saved up to that point.
                    com.app.foodmandu.model.SeeMoreSetting.deleteAll()
                    HomeCategoryItems.deleteAll()
                    CategoryItem.deleteAll()
                    com.app.foodmandu.model.Link.deleteAll()
                    ReferenceItem.deleteAll()
                    HomeInfo.deleteAll()
                    ResItemSlider.deleteAll()
                    // A single HomeInfo row is written per run, holding only the out-of-service
                    // flag.
                    val homeInfo = HomeInfo()
                    homeInfo.outOfService = res.outOfService
                    homeInfo.save()

                    // save categories
                    if (res.layouts != null) {
                        // Layouts are saved in list order. Display order is stored as its own
                        // field rather than taken from the position in the list.
                        for (i in res.layouts!!.indices) {
                            val dto = res.layouts!![i]
                            val homeCategoryItem = HomeCategoryItems()
                            // A missing layout gets layoutId -1 and displayOrder 0. For reference
                            // items, a missing displayOrder defaults to -1 instead.
                            homeCategoryItem.layoutId = dto?.layoutId ?: -1
                            homeCategoryItem.displayOrder = dto?.displayOrder ?: 0
                            homeCategoryItem.type = dto?.layout

                            // Null and empty strings both become "". For example, a title of null
                            // is stored as "", and "Deals" is stored unchanged.
                            homeCategoryItem.title = (if (dto?.title.isNullOrEmpty()) "" else dto?.title)
                            homeCategoryItem.tagLine = (if (dto?.tagline.isNullOrEmpty()) "" else dto?.tagline)
                            homeCategoryItem.ratio = (if (dto?.ratio.isNullOrEmpty()) "" else dto?.ratio)


                            // save seemore settings
                            val seeMore = dto?.seeMore
                            // A SeeMoreSetting row is created and saved for every layout, even
                            // when seeMore is null. In that case its fields, including linkId,
                            // keep the model defaults.
                            val setting = com.app.foodmandu.model.SeeMoreSetting()
                            if (seeMore != null) {

                                setting.action = (seeMore.action as String?)
                                setting.type = seeMore.type as String?
                                setting.keyword = seeMore.keyword as String?
                                val vendor_id = seeMore.vendorId
                                // A missing vendor id becomes -1, which is the same sentinel used
                                // for absent ids throughout this method.
                                val vendorId = vendor_id ?: -1
                                setting.vendorId = vendorId
                                setting.image = (seeMore.image)
                                setting.icon = (seeMore.icon)
                                setting.title = (seeMore.title)
                                // When a see-more link exists, it is saved first so that its id
                                // can be stored on the setting. Without a link, linkId is set to
                                // -1.
                                seeMore.link?.let {
                                    val lnk = com.app.foodmandu.model.Link()
                                    // Numeric link ids are widened to Long. A null id becomes -1.
                                    lnk.vendor_id = (if (it.vendorId != null) it.vendorId!!.toLong() else -1)
                                    lnk.menu_id = (if (it.menuId != null) it.menuId!!.toLong() else -1)
                                    // Here layoutName takes the link's layoutId without a default,
                                    // whereas item links below use layoutName with "" as the
                                    // fallback.
                                    lnk.layoutName = (it.layoutId)
                                    lnk.type = (it.type ?: "")
                                    lnk.keyword = (it.keyword ?: "")
                                    lnk.action = (it.action ?: "")
                                    lnk.category_id = (if (it.categoryId != null) it.categoryId!!.toLong() else -1)
                                    lnk.url = (it.url ?: "")
                                    val lid = lnk.save()
                                    // Uses the id returned by save(), and falls back to the
                                    // entity's id field if that returns null.
                                    setting.linkId = (lid ?: lnk.id)
                                } ?: let {
                                    setting.linkId = (-1)
                                }
                            }


                            // save seemoresetting
                            setting.save()
                            // The setting must be saved before this line so that its id exists to
                            // store on the category row.
                            homeCategoryItem.seeMoreSettingId = (setting.id)
                            // The id returned here is the foreign key that every reference item
                            // and slider of this layout points to.
                            val homeCategorydtoId = homeCategoryItem.save()


                            // save items inside category

                            dtos =if (dto?.items != null) dto.items!! else  emptyList()

                            // Each top-level item becomes one ReferenceItem tied to the layout by
                            // homeCategorydtoId. For example, a layout with 2 items that each have
                            // 3 children yields 2 rows here and 6 rows through saveReferenceItems.
                            if (dtos.isNotEmpty()) {
                                var i = 0
                                val l = dtos.size
                                while (i < l) {
                                    val dt = dtos[i]
                                    val item = ReferenceItem()
                                    item.homeCategorydtoId = homeCategorydtoId


                                    item.subtitle2 = (if (dt?.subtitle2.isNullOrEmpty()) "" else dt?.subtitle2)
                                    item.title = (if (dt?.title.isNullOrEmpty()) "" else dt?.title)
                                    item.subtitle1 = (if (dt?.subtitle1.isNullOrEmpty()) "" else dt?.subtitle1)
                                    item.subtitle3 = (if (dt?.subtitle3.isNullOrEmpty()) "" else dt?.subtitle3)
                                    item.type = (if (dt?.type.isNullOrEmpty()) "" else dt?.type)
                                    item.imageUrl = (if (dt?.image.isNullOrEmpty()) "" else dt?.image)
                                    // featured is assigned only when the response has a value,
                                    // stored as 1 or 0. Otherwise the model's default remains.
                                    item.displayOrder = (dt?.displayOrder ?: -1)
                                    if (dt?.featured != null) {
                                        item.featured = (if (dt.featured!!) 1 else 0)
                                    }
                                    item.menuId = (dt?.menuId ?: -1)
                                    item.vendorId = (dt?.vendorId ?: -1)

                                    item.logo = (if (dt?.logo.isNullOrEmpty()) "" else dt?.logo)

                                    item.extraInfo1 = (dt?.extraInfo1 ?: "")
                                    item.extraInfo2 = (dt?.extraInfo2 ?: "")

                                    // layoutItemId is set only for top-level items. The nested
                                    // items written by saveReferenceItems never receive it.
                                    item.layoutItemId = (dt?.layoutItemId ?: 0)

                                    val lnk: Link?
                                    if (dt?.link != null) {
                                        // The item link also carries menuCategoryId and orderId,
                                        // which the see-more link above does not copy.
                                        lnk = dt.link
                                        val l = com.app.foodmandu.model.Link()
                                        l.vendor_id = (if (lnk?.vendorId != null) lnk.vendorId!!.toLong() else -1)
                                        l.menu_id = (if (lnk?.menuId != null) lnk.menuId!!.toLong() else -1)
                                        l.layoutName = (lnk?.layoutName ?: "")
                                        l.type = (lnk?.type ?: "")
                                        l.keyword = (lnk?.keyword ?: "")
                                        l.action = (lnk?.action ?: "")
                                        l.category_id = (if (lnk?.categoryId != null) lnk.categoryId!!.toLong() else -1)
                                        l.url = (lnk?.url ?: "")
                                        l.menuCategoryId = (if (lnk?.menuCategoryId != null) lnk.menuCategoryId!!.toLong() else -1)
                                        l.orderId = (if (lnk?.orderId != null) lnk.orderId!!.toLong() else -1)
                                        val lid = l.save()
                                        item.linkId = (lid ?: l.id)
                                    } else {
                                        item.linkId = (-1)
                                    }
                                    // The item has to be saved before saveReferenceItems runs,
                                    // because that method uses item.id as the parent key for the
                                    // child rows.
                                    item.save()
                                    saveReferenceItems(dt, item.id)
                                    i++
                                }
                            }


                            // save slider images inside homecategoryitem
                            val sliders = dto?.sliders ?: emptyList()

                            // Layout sliders take vendor and menu ids directly from the slider and
                            // use -1 or "" when values are missing. They have no link, action or
                            // keyword.
                            if (sliders.isNotEmpty()) {
                                var i = 0
                                val l = sliders.size
                                while (i < l) {
                                    val slider = sliders[i]
                                    val resItemSlider = ResItemSlider()
                                    resItemSlider.homeCategorydtoId = homeCategorydtoId
                                    resItemSlider.targetVendorId = (slider?.vendorId ?: -1)
                                    resItemSlider.targetMenuId = (slider?.menuId ?: -1)
                                    resItemSlider.sliderImage = (slider?.image ?: "")
                                    resItemSlider.save()
                                    i++
                                }
                            }
                        }
                    }
                    // save category items with their sliders
                    if (res.categories != null) {
                        // Categories are stored separately from layouts, in CategoryItem, and
                        // their sliders share the ResItemSlider table.
                        for (i in res.categories!!.indices) {
                            val dto = res.categories!![i]
                            val item = CategoryItem()
                            item.categoryId = (dto?.id ?: -1)
                            item.displayOrder = (dto?.displayOrder ?: -1)

                            item.title = (if (dto?.title.isNullOrEmpty()) "" else dto?.title)
                            item.icon = (if (dto?.icon.isNullOrEmpty()) "" else dto?.icon)
                            item.menuIcon = (if (dto?.menuIcon.isNullOrEmpty()) "" else dto?.menuIcon)

                            // A category with no featured value is treated as featured (true), the
                            // opposite of leaving the field unset.
                            item.isFeatured = (dto?.featured ?: true)

                            // Null vendor or placement lists are stored as empty lists.
                            item.setVendors(dto?.vendors ?: emptyList())

                            item.setPlacements(dto?.placements ?: emptyList())
                            item.save()


                            // save slider images inside category item
                            val sliders = dto?.sliders ?: emptyList()

                            if (sliders.isNotEmpty()) {
                                var j = 0
                                val l = sliders.size
                                while (j < l) {
                                    val slider = sliders[j]
                                    val resItemSlider = ResItemSlider()
                                    // Category sliders store the category item's id in
                                    // homeCategorydtoId, the same column that layout sliders fill
                                    // with a layout id.
                                    resItemSlider.homeCategorydtoId = item.id
                                    // The vendor id comes from the slider's link, not from the
                                    // slider itself, and becomes -1 if the link or its vendor_id
                                    // is missing.
                                    resItemSlider.targetVendorId = slider?.link?.vendor_id?.toInt() ?: -1
                                    // The slider's own menuId is only checked for null. The stored
                                    // value is the link's menu_id, so a slider with a menuId but
                                    // no link gets -1.
                                    resItemSlider.targetMenuId = (if (slider?.menuId != null) slider.link?.menu_id?.toInt() ?: -1 else -1)

                                    resItemSlider.sliderImage = (slider?.image ?: "")

                                    resItemSlider.action = (slider?.link?.action)
                                    resItemSlider.keyword = (slider?.link?.keyword)

                                    resItemSlider.save()
                                    j++
                                }
                            }
                        }

                    }

                    // Success posts status 200 with an empty message and returns at once, skipping
                    // the final return.
                    activity.runOnUiThread(DispatchRunnable(200, 9, this, ""))
                    return null

                } else {
                    // On a null response, the saved address is cleared before the failure is
                    // reported.
                    LocationPreference.savedAddress = null
                    // Failure posts status 0 with the localized retry text. The second argument,
                    // 9, is the same as on the success path.
                    activity.runOnUiThread(DispatchRunnable(0, 9, this, activity.getString(R.string.error_try_again)))
                }
            } catch (e: Exception) {
                // Any exception thrown while writing is caught here and posted as status 0.
                // e.message may be null.
                e.printStackTrace()
                activity.runOnUiThread(DispatchRunnable(0, 9, this, e.message))
            }
            return null
        }

        companion object {
            /**
             * Saves the children of one top-level item, exactly one level deep. The items of these
             * children are not visited. The function lives in a companion object, so it can be
             * called without a task instance.
             */
            fun saveReferenceItems(dt: Items?, id: Long?) {
                try {

                    var dts: List<Items?>
                    // A null list of children is treated as empty, so no rows are written.
                    dts =if (dt?.items != null) dt.items!! else  emptyList()


                    // save next level items
                    if (dts.isNotEmpty()) {


                        var i = 0
                        val l = dts.size
                        while (i < l) {
                            val dt = dts[i]

                            val item = ReferenceItem()
                            // Children point to their parent through referenceItemId, not
                            // homeCategorydtoId, so they are separate from the layout-level rows.
                            item.referenceItemId = (id)


                            item.subtitle2 = (if (dt?.subtitle2.isNullOrEmpty()) "" else dt?.subtitle2)
                            item.title = (if (dt?.title.isNullOrEmpty()) "" else dt?.title)
                            item.subtitle1 = (if (dt?.subtitle1.isNullOrEmpty()) "" else dt?.subtitle1)
                            item.subtitle3 = (if (dt?.subtitle3.isNullOrEmpty()) "" else dt?.subtitle3)
                            item.type = (if (dt?.type.isNullOrEmpty()) "" else dt?.type)
                            item.imageUrl = (if (dt?.image.isNullOrEmpty()) "" else dt?.image)
                            item.displayOrder = (dt?.displayOrder ?: -1)
                            if (dt?.featured != null) {
                                item.featured = (if (dt.featured!!) 1 else 0)
                            }
                            item.menuId = (dt?.menuId ?: -1)
                            item.vendorId = (dt?.vendorId ?: -1)

                            item.logo = (if (dt?.logo.isNullOrEmpty()) "" else dt?.logo)

                            item.extraInfo1 = (dt?.extraInfo1 ?: "")
                            item.extraInfo2 = (dt?.extraInfo2 ?: "")

                            val lnk: Link?
                            if (dt?.link != null) {
                                lnk = dt.link
                                val l = com.app.foodmandu.model.Link()
                                l.vendor_id = (if (lnk?.vendorId != null) lnk.vendorId!!.toLong() else -1)
                                l.menu_id = (if (lnk?.menuId != null) lnk.menuId!!.toLong() else -1)
                                l.layoutName = (lnk?.layoutName ?: "")
                                l.type = (lnk?.type ?: "")
                                l.keyword = (lnk?.keyword ?: "")
                                l.action = (lnk?.action ?: "")
                                l.category_id = (if (lnk?.categoryId != null) lnk.categoryId!!.toLong() else -1)
                                // Unlike the top-level copy, a null url is stored as null rather
                                // than "".
                                l.url = lnk?.url
                                l.menuCategoryId = (if (lnk?.menuCategoryId != null) lnk.menuCategoryId!!.toLong() else -1)
                                l.orderId = (if (lnk?.orderId != null) lnk.orderId!!.toLong() else -1)
                                val lid = l.save()
                                // The link id comes from save(), with the entity id as a fallback,
                                // the same as for top-level items.
                                item.linkId = (lid ?: l.id)
                            } else {
                                item.linkId = (-1)
                            }
                            item.save()
                            i++
                        }
                    }
                } catch (e: Exception) {
                    // Failures here are only printed. The parent item is already saved, and the
                    // outer loop continues with the next top-level item.
                    e.printStackTrace()
                }
            }
        }
    }
}
