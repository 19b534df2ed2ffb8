/*
 * Handles the cart checkout screen and rebuilds the locally stored home page from a layout
 * response. The presenter creates its interactors when it is constructed. It sends basket edits,
 * order placement and voucher loading through ifViewAttached, and it keeps the voucher
 * subscription in disposables. HomeCategoryTask runs on a background thread. It clears every
 * home-page table, then saves each record before its children, so a parent's id exists before a
 * child row points to it. It posts its outcome to the UI thread through DispatchRunnable.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import app.cart.actions.EsewaCheckoutRequest
import app.shoppingcart.PresenterViewAction
import app.callbacks.ResultHandlerE as DispatchRunnable
import com.app.foodmandu.R
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.ResItemSlider
import com.app.foodmandu.model.SeeMoreSetting
import com.app.foodmandu.model.SliderObj
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.model.response.homePageLayout.Categories
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.model.response.homePageLayout.Items
import com.app.foodmandu.model.response.homePageLayout.Layouts
import com.app.foodmandu.mvpArch.feature.cartConfirm.CartConfirmInteractor
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressInteractor
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultInteractor
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.model.response.voucherListResponse.VoucherListResponse
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Takes its view type from BasePresenter and uses the inherited getView, ifViewAttached,
 * createContextSingle and disposables to reach the view and track subscriptions.
 */
class CartCheckoutPresenter : BasePresenter<CartCheckoutView>() {
    /**
     * Each interactor is created once for each presenter instance, when the presenter is
     * constructed, and is not swapped out afterwards.
     */
    val cartCheckoutInteractor: CartCheckoutInteractor = CartCheckoutInteractor()
    val cartConfirmInteractor: CartConfirmInteractor = CartConfirmInteractor()
    val manageDeliveryAddressInteractor: ManageDeliveryAddressInteractor = ManageDeliveryAddressInteractor()
    var items: MutableList<Any?> = ArrayList()
    val voucherVaultInteractor: VoucherVaultInteractor = VoucherVaultInteractor()
    val storeDetailInteractor: StoreDetailInteractor = StoreDetailInteractor()

    /** Removes a product from the basket on the server; the view is shown the changed items. */
    fun deleteCartItem(productId: Int?) {
        // The product id is passed on unchanged and may be null; this presenter adds no check of
        // its own.
        ifViewAttached(PresenterViewAction(this, productId, 18))
    }

    /** Places the order once the wallet SDK reported the payment ([paymentParams]: its token, GatewayId...). */
    @Suppress("UNCHECKED_CAST")
    fun orderCheckout(
        orderType: OrderType?, userDetail: CartUserDetail?, paymentParams: MutableMap<Any?, Any?>,
        cartTotals: List<Any?>, paymentId: Int?, paymentReference: String?, context: Context
    ) {
        // If the attached view is missing or is not a CartCheckoutFragment, the method returns
        // without placing an order, and no error reaches the user.
        val fragment = getView() as? CartCheckoutFragment ?: return
        // The orderType!! throws a NullPointerException when orderType is null. The two casts are
        // unchecked because of generic erasure, so a non-String key or a wrong list element fails
        // later, where it is read, and not here. The restaurant id is read from the fragment and
        // is null when no restaurant is set. The callback is bound to that same fragment.
        ifViewAttached(EsewaCheckoutRequest(orderType!!, userDetail, paymentParams as Map<String, Any?>,
            cartTotals as List<ShoppingCartTotals>, paymentId, paymentReference, null, fragment.restaurant?.restaurantId,
            context, this, `CartCheckoutFragment$esewaCheckout$1$1`(fragment)))
    }

    /** F2: the user's vouchers usable at this vendor (User/Coupon/GetVoucherList, op 16), shown in the voucher sheet. */
    fun getVoucherList(vendorId: Int?) {
        // The lambda receives the view. The request is flat-mapped onto createContextSingle(), so
        // the voucher call starts only after that single emits. applySchedulers then sets the
        // threads for the chain.
        ifViewAttached { view ->
            val single = SingleFlatMap(createContextSingle(), app.cart.actions.FunctionAdapter2(app.cart.actions.CartTokenFunction(this, vendorId, 0), 14)).applySchedulers()
            // On success, the untyped result is cast to a list of voucher responses for the sheet.
            // On error, only the throwable's message is shown, and that message can be null.
            val observer = ConsumerSingleObserver<Any?>(
                { @Suppress("UNCHECKED_CAST") view.showVoucherList(it as List<VoucherListResponse?>) },
                { view.showMessage(it.message) })
            // The safe call means nothing is subscribed when the chain is null.
            single?.subscribe(observer)
            // The observer is added after it subscribes, so clearing disposables can cancel a
            // request that is still running. If disposables is null, the subscription is not
            // tracked.
            disposables?.add(observer)
        }
    }

    /**
     * A background task that takes one HomePageLayoutResponse and writes it to the local tables.
     * The activity is used for string resources and for posting the result to the UI thread, and
     * the callback is the listener that the DispatchRunnable instances receive through this task.
     */
    class HomeCategoryTask(val activity: Activity, callback: HomeCategoriesHttpService.HomeCategoryDBInsertionListener) :
        AsyncTask<HomePageLayoutResponse?, Any?, Any?>() {
        val callback: HomeCategoriesHttpService.HomeCategoryDBInsertionListener = callback

        /**
         * The result is always null; the outcome is reported only through the DispatchRunnable
         * posted to the UI thread.
         */
        override fun doInBackground(vararg strings: HomePageLayoutResponse?): Any? {
            // This read sits outside the try. Executing the task with no argument throws here, and
            // the error is not reported through the catch.
            val response: HomePageLayoutResponse? = strings.get(0)
            try {
                // A null response ends the task before any table is cleared, so the data stored
                // earlier stays in place.
                if (response == null) {
                    // The saved address is cleared only on this path, not on success or when an
                    // exception is caught.
                    LocationPreference.savedAddress = null
                    val message: String? = activity.getString(R.string.unable_to_load_the_home_page)
                    // Failure paths post 0 with a message; the success path posts 200 with an
                    // empty message.
                    activity.runOnUiThread(DispatchRunnable(0, 2, this, message))
                    return null
                }

                //deleting previous data
                //delete see more settings
                SeeMoreSetting.deleteAll()
                //delete homeCategory items
                HomeCategoryItems.deleteAll()
                //delete category items
                CategoryItem.deleteAll()
                //delete links
                Link.deleteAll()
                //delete reference items
                ReferenceItem.deleteAll()
                //delete home info
                HomeInfo.deleteAll()
                //delete slider items
                ResItemSlider.deleteAll()

                //saving home info
                val homeInfo: HomeInfo = HomeInfo()
                // The HomeInfo row is saved first and holds only the out-of-service flag from the
                // response.
                homeInfo.setOutOfService(response.outOfService)
                homeInfo.save()

                // A null layouts list skips all layout, see-more, reference-item and slider
                // writes, and the task goes straight on to the categories.
                val layouts: List<Layouts?>? = response.layouts
                if (layouts != null) {
                    //extracting home category items
                    var i: Int = 0

                    // Each iteration saves one layout in this order: its see-more link, the
                    // see-more setting, the layout row, then its items and sliders. Each step
                    // needs the id of the step before it.
                    while (i < layouts.size) {
                        val dto: Layouts? = layouts.get(i)
                        val homeDto: HomeCategoryItems = HomeCategoryItems()
                        // Missing numbers become sentinels: a layout id of -1 and a display order
                        // of 0. For example, a layout with no id is stored with layoutId -1.
                        homeDto.setLayoutId(if (dto?.layoutId != null) dto.layoutId else -1)
                        homeDto.setDisplayOrder(if (dto?.displayOrder != null) dto.displayOrder else 0)
                        homeDto.setType(dto?.layout)
                        // Title, tag line and ratio store "" for both null and empty input, so
                        // readers never see null in these fields.
                        homeDto.setTitle(
                            if (dto?.title != null && !dto.title.isEmpty()) dto.title else ""
                        )
                        homeDto.setTagLine(
                            if (dto?.tagline != null && !dto.tagline.isEmpty()
                            ) dto.tagline else ""
                        )
                        homeDto.setRatio(
                            if (dto?.ratio != null && !dto.ratio.isEmpty()) dto.ratio else ""
                        )
                        //See more settings mapping
                        val seeMoreSetting: com.app.foodmandu.model.response.homePageLayout.SeeMore? =
                            dto?.seeMore
                        // A SeeMoreSetting row is created and saved for every layout. When the
                        // response has no seeMore, the row keeps its default values and no link id
                        // is set.
                        val seeMore: SeeMoreSetting = SeeMoreSetting()

                        if (seeMoreSetting != null) {
                            // These casts assume action, type and keyword are strings or null; any
                            // other type throws, and the catch reports it.
                            seeMore.setAction(seeMoreSetting.action as String?)
                            seeMore.setType(seeMoreSetting.type as String?)
                            seeMore.setKeyword(seeMoreSetting.keyword as String?)
                            // A missing vendor id is stored as -1.
                            seeMore.setVendorId(
                                if (seeMoreSetting.vendorId != null) seeMoreSetting.vendorId else -1
                            )
                            seeMore.setImage(seeMoreSetting.image)
                            seeMore.setIcon(seeMoreSetting.icon)
                            seeMore.setTitle(seeMoreSetting.title)
                            //mapping link
                            val linkDto: com.app.foodmandu.model.response.homePageLayout.Link? =
                                seeMoreSetting.link
                            // The link is saved before the setting so its id can be stored in the
                            // setting. A missing link is marked with -1 instead.
                            if (linkDto != null) {
                                val link: Link = Link()
                                link.setVendor_id(
                                    if (linkDto.vendorId != null
                                    ) linkDto.vendorId.toLong() else -1.toLong()
                                )
                                link.setMenu_id(
                                    if (linkDto.menuId != null
                                    ) linkDto.menuId.toLong() else -1.toLong()
                                )
                                // The see-more link stores the response's layoutId in layoutName.
                                // It does not set a menu category id or an order id, unlike the
                                // item links below.
                                link.setLayoutName(linkDto.layoutId)
                                link.setType(
                                    if (linkDto.type != null && !linkDto.type.isEmpty()) linkDto.type else ""
                                )
                                link.setKeyword(
                                    if (linkDto.keyword != null && !linkDto.keyword.isEmpty()) linkDto.keyword else ""
                                )
                                link.setAction(
                                    if (linkDto.action != null && !linkDto.action.isEmpty()) linkDto.action else ""
                                )
                                link.setCategory_id(
                                    if (linkDto.categoryId != null) linkDto.categoryId.toLong() else -1.toLong()
                                )
                                link.setUrl(if (linkDto.url != null && !linkDto.url.isEmpty()) linkDto.url else "")
                                val nullableLinkId: Long? =
                                    link.save()

                                // Uses the id returned by save() when it is not null; otherwise it
                                // reads the id from the saved link.
                                nullableLinkId?.let {
                                    seeMore.setLinkId(it)
                                } ?: run {
                                    //fall back to the id assigned on save
                                    seeMore.setLinkId(link.getId().toLong())
                                }
                            } else {
                                seeMore.setLinkId(-1.toLong())
                            }
                        }
                        // The setting must be saved before getId() is read; the id is then copied
                        // into the layout row.
                        seeMore.save()
                        val itemId: Long = seeMore.getId()
                        homeDto.setSeeMoreSettingId(itemId)

                        // The return value is nullable. A null here leaves the reference items and
                        // sliders below with a null parent id.
                        val dtoId: Long? =
                            homeDto.save() //need dto id because slider items are being saved to this id

                        //add to items
                        val referenceItems: List<Items?> = if (dto?.items != null) dto.items else listOf()
                        // A null items list is treated as empty. Each item is saved with the
                        // layout's id, and then its nested items are saved with the item's own id.
                        for (items: Items? in referenceItems) {

                            val referenceItem: ReferenceItem = ReferenceItem()
                            referenceItem.homeCategorydtoId = dtoId

                            referenceItem.setSubtitle2(
                                if (items?.subtitle2 != null && !items.subtitle2
                                        .isEmpty()
                                ) items.subtitle2 else ""
                            )
                            referenceItem.setTitle(
                                if (items?.title != null && !items.title.isEmpty()) items.title else ""
                            )
                            referenceItem.setSubtitle1(
                                if (items?.subtitle1 != null && !items.subtitle1
                                        .isEmpty()
                                ) items.subtitle1 else ""
                            )
                            referenceItem.setSubtitle3(
                                if (items?.subtitle3 != null && !items.subtitle3
                                        .isEmpty()
                                ) items.subtitle3 else ""
                            )
                            referenceItem.setType(
                                if (items?.type != null && !items.type.isEmpty()) items.type else ""
                            )
                            referenceItem.setImageUrl(
                                if (items?.image != null && !items.image.isEmpty()) items.image else ""
                            )
                            // The defaults differ from the layout row: a missing display order is
                            // -1 here. A missing menu or vendor id is -1, and a missing
                            // layoutItemId is 0.
                            referenceItem.setDisplayOrder(if (items?.displayOrder != null) items.displayOrder else -1)
                            // Featured is stored as 1 or 0 only when the response has a value. A
                            // null keeps the ReferenceItem default.
                            items?.featured?.let { referenceItem.setFeatured(if (it) 1 else 0) }
                            referenceItem.setMenuId(if (items?.menuId != null) items.menuId else -1)
                            referenceItem.setVendorId(if (items?.vendorId != null) items.vendorId else -1)
                            referenceItem.setLogo(
                                if (items?.logo != null && !items.logo.isEmpty()) items.logo else ""
                            )
                            // The extra-info fields replace only null with ""; an empty string is
                            // stored as it is.
                            referenceItem.setExtraInfo1(
                                if (items?.extraInfo1 != null) items.extraInfo1 else ""
                            )
                            referenceItem.setExtraInfo2(
                                if (items?.extraInfo2 != null) items.extraInfo2 else ""
                            )
                            referenceItem.setLayoutItemId(
                                if (items?.layoutItemId != null) items.layoutItemId else 0
                            )

                            // Item links store the full set of link fields, including menu
                            // category id and order id. Missing ids become -1 and missing strings
                            // become "".
                            val json: com.app.foodmandu.model.response.homePageLayout.Link? = items?.link

                            if (json != null) {
                                val link: Link = Link()
                                link.setVendor_id(
                                    if (json.vendorId != null
                                    ) json.vendorId.toLong() else -1.toLong()
                                )
                                link.setMenu_id(
                                    if (json.menuId != null
                                    ) json.menuId.toLong() else -1.toLong()
                                )
                                link.setLayoutName(
                                    if (json.layoutName != null
                                    ) json.layoutName else ""
                                )
                                link.setType(if (json.type != null) json.type else "")
                                link.setKeyword(if (json.keyword != null) json.keyword else "")
                                link.setAction(if (json.action != null) json.action else "")
                                link.setCategory_id(
                                    if (json.categoryId != null) json.categoryId.toLong() else -1.toLong()
                                )
                                link.setUrl(if (json.url != null) json.url else "")
                                link.setMenuCategoryId(
                                    if (json.menuCategoryId != null) json.menuCategoryId.toLong() else -1.toLong()
                                )
                                link.setOrderId(if (json.orderId != null) json.orderId.toLong() else -1.toLong())
                                // Uses the same id fallback as the see-more link: the value
                                // returned by save(), or the saved object's getId().
                                val nullableLinkId: Long? = link.save()
                                nullableLinkId?.let {
                                    referenceItem.setLinkId(it)
                                } ?: run {
                                    referenceItem.setLinkId(link.getId().toLong())
                                }
                            } else {
                                referenceItem.setLinkId(-1.toLong())
                            }
                            referenceItem.save()
                            // The item's own id is read after save() and passed down so each
                            // nested item can point back to this item.
                            saveReferenceItems(items, referenceItem.getId())
                        }

                        //saving silders in slider item

                        //add to sliders

                        val sliderItems: List<SliderObj?> = if (dto?.sliders != null) dto.sliders else listOf()
                        // Layout sliders take their vendor id, menu id and image straight from the
                        // slider. Nulls become -1, -1 and "".
                        for (sliders: SliderObj? in sliderItems) {
                            val sliderItem: ResItemSlider = ResItemSlider()
                            // The sliders share the layout's dtoId, so they can be read back
                            // together with the reference items of the same layout.
                            sliderItem.homeCategorydtoId = dtoId
                            sliderItem.setTargetVendorId(
                                if (sliders?.vendorId != null) sliders.vendorId else -1
                            )
                            sliderItem.setTargetMenuId(
                                if (sliders?.menuId != null) sliders.menuId else -1
                            )
                            val sliderImageUrl: String? =
                                if (sliders?.image != null) sliders.image else ""
                            sliderItem.setSliderImage(sliderImageUrl)

                            sliderItem.save()
                        }
                        i += 1
                    }
                }

                //saving category items into database
                val categoryItems: List<Categories?>? = response.categories

                // Categories are saved after all the layouts. A null list skips them, and the task
                // still reports success.
                if (categoryItems != null) {
                    var i: Int = 0

                    while (i < categoryItems.size) {
                        val dto: Categories? = categoryItems.get(i)
                        val categoryItem: CategoryItem = CategoryItem()
                        // Missing ids and display orders become -1. A category with no featured
                        // flag counts as featured, and missing vendors or placements become empty
                        // lists.
                        categoryItem.setCategoryId(if (dto != null && dto.id != null) dto.id else -1.toLong())
                        categoryItem.setDisplayOrder(if (dto != null && dto.displayOrder != null) dto.displayOrder else -1)
                        categoryItem.setTitle(
                            if (dto?.title != null && !dto.title.isEmpty()) dto.title else ""
                        )
                        categoryItem.setIcon(
                            if (dto?.icon != null && !dto.icon.isEmpty()) dto.icon else ""
                        )
                        categoryItem.setMenuIcon(
                            if (dto?.menuIcon != null && !dto.menuIcon.isEmpty()) dto.menuIcon else ""
                        )
                        categoryItem.setFeatured(if (dto?.featured != null) dto.featured else true)
                        categoryItem.setVendors(
                            if (dto?.vendors != null) dto.vendors else listOf<Int>()
                        )
                        categoryItem.setPlacements(
                            if (dto?.placements != null) dto.placements else listOf<String>()
                        )
                        // The return value of save() is ignored here; the sliders below read the
                        // id from categoryItem.getId() after saving.
                        categoryItem.save()
                        //add to sliders
                        val sliderItems: List<SliderObj?> = if (dto?.sliders != null) dto.sliders else listOf()
                        for (sliders: SliderObj? in sliderItems) {
                            val sliderItem: ResItemSlider = ResItemSlider()
                            // Category sliders store the category's id in the same
                            // homeCategorydtoId column that layout sliders use for the layout id.
                            sliderItem.homeCategorydtoId = categoryItem.getId()
                            // The target ids come from the slider's link, not from the slider
                            // itself. The Long values are narrowed to Int, and a missing link
                            // gives -1.
                            sliderItem.setTargetVendorId(
                                if (sliders?.link != null) sliders.link.getVendor_id()
                                    .toInt() else -1
                            )
                            sliderItem.setTargetMenuId(
                                if (sliders?.menuId != null && sliders.link != null) sliders.link
                                    .getMenu_id().toInt() else -1
                            )
                            val sliderImageUrl: String? =
                                if (sliders?.image != null) sliders.image else ""
                            sliderItem.setSliderImage(sliderImageUrl)
                            // Action and keyword are null when there is no link, not "" as in the
                            // other fields.
                            sliderItem.setAction(if (sliders?.link != null) sliders.link.action else null)
                            sliderItem.setKeyword(if (sliders?.link != null) sliders.link.keyword else null)

                            sliderItem.save()
                        }
                        i += 1
                    }
                }
                // This is reached only after every layout and category has been written.
                activity.runOnUiThread(DispatchRunnable(200, 2, this, ""))
                return null
            } catch (e: Exception) {
                // Any exception after the tables are cleared leaves only the rows written so far.
                // The catch logs it and reports the message, which may be null, to the UI.
                e.printStackTrace()
                val errorMessage: String? = e.message
                activity.runOnUiThread(DispatchRunnable(0, 2, this, errorMessage))
                return null
            }
        }

        companion object {
            //saves the nested items of an item, linked to the given reference item id
            @JvmStatic
            fun saveReferenceItems(
                items: Items?, referenceItemId: Long?
            ) {
                // This try catches its own exceptions. A failure while saving nested items is only
                // logged, and the task still reports success.
                try {
                    val referenceItems: List<Items?> = if (items?.items != null) items.items else listOf()
                    var i: Int = 0

                    // Only one level of nesting is saved: the nested items' own items lists are
                    // never read.
                    while (i < referenceItems.size) {
                        val items: Items? = referenceItems.get(i)
                        val item: ReferenceItem = ReferenceItem()
                        // Nested rows are linked to their parent item through the referenceItemId.
                        // They do not set homeCategorydtoId or a layout item id.
                        item.setReferenceItemId(referenceItemId)
                        item.setSubtitle2(
                            if (items?.subtitle2 != null && !items.subtitle2
                                    .isEmpty()
                            ) items.subtitle2 else ""
                        )
                        item.setTitle(
                            if (items?.title != null && !items.title.isEmpty()) items.title else ""
                        )
                        item.setSubtitle1(
                            if (items?.subtitle1 != null && !items.subtitle1
                                    .isEmpty()
                            ) items.subtitle1 else ""
                        )
                        item.setSubtitle3(
                            if (items?.subtitle3 != null && !items.subtitle3
                                    .isEmpty()
                            ) items.subtitle3 else ""
                        )
                        item.setType(if (items?.type != null && !items.type.isEmpty()) items.type else "")
                        item.setImageUrl(
                            if (items?.image != null && !items.image.isEmpty()) items.image else ""
                        )
                        item.setDisplayOrder(if (items?.displayOrder != null) items.displayOrder else -1)
                        // As at the top level, featured is written only when present, as 1 or 0.
                        items?.featured?.let { item.setFeatured(if (it) 1 else 0) }
                        item.setMenuId(if (items?.menuId != null) items.menuId else -1)
                        item.setVendorId(if (items?.vendorId != null) items.vendorId else -1)
                        item.setLogo(
                            if (items?.logo != null && !items.logo.isEmpty()) items.logo else ""
                        )
                        item.setExtraInfo1(if (items?.extraInfo1 != null) items.extraInfo1 else "")
                        item.setExtraInfo2(if (items?.extraInfo2 != null) items.extraInfo2 else "")
                        val json: com.app.foodmandu.model.response.homePageLayout.Link? =
                            items?.link

                        // A missing link is stored as -1. Otherwise the link is saved first so
                        // that its id can be copied into the item.
                        if (json != null) {
                            val link: Link = Link()
                            link.setVendor_id(
                                if (json.vendorId != null
                                ) json.vendorId.toLong() else -1.toLong()
                            )
                            link.setMenu_id(
                                if (json.menuId != null
                                ) json.menuId.toLong() else -1.toLong()
                            )
                            link.setLayoutName(
                                if (json.layoutName != null
                                ) json.layoutName else ""
                            )
                            link.setType(if (json.type != null) json.type else "")
                            link.setKeyword(if (json.keyword != null) json.keyword else "")
                            link.setAction(if (json.action != null) json.action else "")
                            link.setCategory_id(
                                if (json.categoryId != null) json.categoryId.toLong() else -1.toLong()
                            )
                            link.setUrl(json.url)
                            link.setMenuCategoryId(
                                if (json.menuCategoryId != null) json.menuCategoryId.toLong() else -1.toLong()
                            )
                            link.setOrderId(if (json.orderId != null) json.orderId.toLong() else -1.toLong())
                            // The returned id is preferred; a null return falls back to the saved
                            // link's getId().
                            val nullableLinkId: Long? = link.save()
                            nullableLinkId?.let {
                                item.setLinkId(it)
                            } ?: run {
                                item.setLinkId(link.getId().toLong())
                            }
                        } else {
                            item.setLinkId(-1.toLong())
                        }
                        // Each nested item is saved after its link, and a save failure stops the
                        // remaining siblings, because the catch is outside the loop.
                        item.save()
                        i += 1
                    }
                } catch (e: Exception) {
                    // The exception is logged and not rethrown, so the caller carries on with the
                    // next top-level item.
                    e.printStackTrace()
                }
            }
        }
    }
}
