/*
 * Holds the splash screen's presenter and a background task that rebuilds the locally stored home
 * page from a HomePageLayoutResponse. The task first empties every home-page table, then walks the
 * response's layouts and categories. For each layout it writes a HomeCategoryItems row and its
 * SeeMoreSetting, then its reference items with their links and its sliders. Child rows point at
 * their parent through the id returned by the parent's save, so parents are always saved before
 * their children. The presenter's public methods each wrap their arguments and the presenter
 * itself in an action object and hand it to ifViewAttached.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import android.annotation.SuppressLint
import android.os.AsyncTask
import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks.SingleSubscriptionAction
import app.callbacks4.DispatchingCallback
import app.shoppingcart.PresenterViewAction
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.ResItemSlider
import com.app.foodmandu.model.SeeMoreSetting
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.model.listener.CategoryItem
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.model.response.homePageLayout.Items
import com.app.foodmandu.mvpArch.feature.login.LoginInteractor
import com.app.foodmandu.util.LocationPreference

@StabilityInferred(parameters = 0)
class SplashScreenPresenter : BasePresenter<SplashScreenView>() {

    /**
     * Created once in init and never reassigned within this class; being public vars, other code
     * may swap them.
     */
    var loginInteractor: LoginInteractor
    var splashInteractor: SplashScreenInteractor

    /**
     * Both interactors are constructed here, so a presenter instance always starts with its own
     * pair rather than shared ones.
     */
    init {
        loginInteractor = LoginInteractor()
        splashInteractor = SplashScreenInteractor()
    }


    /**
     * The lint warning is suppressed on a nested (not inner) class, so the task holds no reference
     * to the presenter; its input arrives only through execute arguments.
     */
    @SuppressLint("StaticFieldLeak")
    class HomeCategoryTask : AsyncTask<HomePageLayoutResponse?, Any?, Any?>() {

        /**
         * Persists the children of one item as ReferenceItem rows tagged with referenceItemId,
         * giving a second level under a layout's reference items. Exceptions from any row are
         * printed and swallowed, so one bad child stops the remaining children of that item but
         * not the caller's loop.
         */
        private fun saveReferenceItems(items: Items?, referenceItemId: Long?) {
            try {


                // A null Items or null child list becomes an empty list, so nothing is written and
                // no exception is raised.
                val referenceItems = items?.items ?: emptyList()
                if (referenceItems.isNotEmpty()) {

                    referenceItems.forEach {
                        val referenceItem = ReferenceItem()
                        referenceItem.referenceItemId = referenceItemId
                        // Null and empty strings are both stored as "", so readers never see null
                        // for these text fields.
                        referenceItem.subtitle2 = if (!it?.subtitle2.isNullOrEmpty()) it?.subtitle2 else ""
                        referenceItem.title = if (!it?.title.isNullOrEmpty()) it?.title else ""
                        referenceItem.subtitle1 = if (!it?.subtitle1.isNullOrEmpty()) it?.subtitle1 else ""
                        referenceItem.subtitle3 = if (!it?.subtitle3.isNullOrEmpty()) it?.subtitle3 else ""
                        referenceItem.type = if (!it?.type.isNullOrEmpty()) it?.type else ""
                        referenceItem.imageUrl = if (!it?.image.isNullOrEmpty()) it?.image else ""
                        // Missing numbers fall back to -1; for example displayOrder null gives -1,
                        // and 3 gives 3.
                        referenceItem.displayOrder = it?.displayOrder?.toInt() ?: -1
                        // featured true stores 1 and false stores 0; when featured is null
                        // setFeatured is not called at all, so the row keeps its default.
                        it?.featured?.let { featured -> referenceItem.setFeatured(if (featured) 1 else 0) }
                        referenceItem.menuId = it?.menuId?.toInt() ?: -1
                        // Unlike menuId, vendorId is taken without conversion, so its type must
                        // already match the ReferenceItem field.
                        referenceItem.vendorId = it?.vendorId ?: -1
                        referenceItem.logo = if (!it?.logo.isNullOrEmpty()) it?.logo else ""

                        referenceItem.extraInfo1 = it?.extraInfo1 ?: ""
                        referenceItem.extraInfo2 = it?.extraInfo2 ?: ""

                        // When a link is present it is saved as its own Link row first, so its id
                        // exists before the ReferenceItem that points to it is saved.
                        val link = it?.link
                        if (link != null) {
                            val model = com.app.foodmandu.model.Link().apply {
                                this.vendor_id = link.vendorId?.toLong() ?: -1
                                this.menu_id = link.menuId?.toLong() ?: -1
                                this.layoutName = link.layoutName ?: ""
                                this.type = link.type ?: ""
                                this.keyword = link.keyword ?: ""
                                this.action = link.action ?: ""
                                this.category_id = link.categoryId?.toLong() ?: -1
                                this.url = link.url
                                this.menuCategoryId = link.menuCategoryId?.toLong() ?: -1
                                this.orderId = link.orderId?.toLong() ?: -1
                            }

                            // If save returns null, the id held on the model is used instead; a
                            // missing link is recorded as -1.
                            val id = model.save()
                            referenceItem.setLinkId(id ?: model.id)
                        } else {
                            referenceItem.setLinkId(-1)
                        }

                        // Saved after setLinkId so the stored row carries the link id.
                        referenceItem.save()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns null when everything was written, or the caught exception otherwise, so the
         * caller tells success from failure by the result being null.
         */
        public override fun doInBackground(vararg strings: HomePageLayoutResponse?): Any? {
            // Only the first argument is read; this happens before the try, so calling with no
            // arguments throws out of the method instead of being returned.
            val res = strings[0]
            try {
                if (res != null) {
                    // Every home-page table is cleared before any insert, so rows from an earlier
                    // response never mix with the new one; Link rows go too, since each link is
                    // rewritten along with its owner.
                    SeeMoreSetting.deleteAll()
                    HomeCategoryItems.deleteAll()
                    CategoryItem.deleteAll()
                    com.app.foodmandu.model.Link.deleteAll()
                    ReferenceItem.deleteAll()

                    // Exactly one HomeInfo row exists after this, holding only the outOfService
                    // flag from the response.
                    HomeInfo.deleteAll()
                    ResItemSlider.deleteAll()
                    HomeInfo().apply {
                        this.outOfService = res.outOfService
                    }.save()

                    // Each layout becomes one HomeCategoryItems row; a null layouts list skips
                    // straight to categories.
                    res.layouts?.forEach {
                        val homeCategoryItems = HomeCategoryItems()
                        // Defaults differ here: a missing layoutId gives -1 but a missing
                        // displayOrder gives 0.
                        homeCategoryItems.layoutId = it?.layoutId?.toInt() ?: -1
                        homeCategoryItems.displayOrder = it?.displayOrder?.toInt() ?: 0
                        homeCategoryItems.type = it?.layout
                        homeCategoryItems.title = if (!it?.title.isNullOrEmpty()) it?.title else ""
                        homeCategoryItems.tagLine = if (!it?.tagline.isNullOrEmpty()) it?.tagline else ""
                        homeCategoryItems.ratio = if (!it?.ratio.isNullOrEmpty()) it?.ratio else ""

                        // A SeeMoreSetting row is saved for every layout, because save sits
                        // outside the null check; with no config the row is saved with only
                        // default values.
                        val config = it?.seeMore
                        val configModel = SeeMoreSetting().apply {
                            if (config != null) {
                                // Casts to String? succeed on a string or null and throw on any
                                // other type, which the outer catch turns into the task's result.
                                this.action = config.action as String?
                                this.type = config.type as String?
                                this.keyword = config.keyword as String?
                                this.vendorId = config.vendorId?.toInt() ?: -1
                                this.image = config.image
                                this.icon = config.icon
                                this.title = config.title

                                val link = config.link
                                if (link != null) {
                                    val model = com.app.foodmandu.model.Link().apply {
                                        this.vendor_id = link.vendorId?.toLong() ?: -1
                                        this.menu_id = link.menuId?.toLong() ?: -1
                                        this.layoutName = link.layoutId
                                        this.type = link.type ?: ""
                                        this.keyword = link.keyword ?: ""
                                        this.action = link.action ?: ""
                                        this.category_id = link.categoryId?.toLong() ?: -1
                                        this.url = link.url ?: ""
                                    }
                                    // Same fallback as for reference links: the model's id is used
                                    // when save returns null, and -1 is stored when there is no
                                    // link.
                                    val linkId = model.save()
                                    this.setLinkId(linkId ?: model.id)
                                } else {
                                    this.setLinkId(-1)
                                }
                            }
                            this.save()
                        }

                        // The setting was saved inside apply, so its id is set before the category
                        // row is saved and can be linked here.
                        homeCategoryItems.setSeeMoreSettingId(configModel.id)
                        // The id returned here is the parent key for both the layout's reference
                        // items and its sliders.
                        val homeCategorydtoId = homeCategoryItems.save()

                        //save items
                        val items = it?.items ?: emptyList()
                        if (items.isNotEmpty()) {
                            items.forEach {
                                val obj = ReferenceItem()
                                // Top-level reference items are tied to the layout through
                                // homeCategorydtoId, while their children use referenceItemId
                                // instead.
                                obj.homeCategorydtoId = homeCategorydtoId
                                obj.subtitle2 = if (!it?.subtitle2.isNullOrEmpty()) it?.subtitle2 else ""
                                obj.title = if (!it?.title.isNullOrEmpty()) it?.title else ""
                                obj.subtitle1 = if (!it?.subtitle1.isNullOrEmpty()) it?.subtitle1 else ""
                                obj.subtitle3 = if (!it?.subtitle3.isNullOrEmpty()) it?.subtitle3 else ""
                                obj.type = if (!it?.type.isNullOrEmpty()) it?.type else ""
                                obj.imageUrl = if (!it?.image.isNullOrEmpty()) it?.image else ""
                                // For example displayOrder null stores -1, while a missing
                                // layoutItemId below stores 0.
                                obj.displayOrder = it?.displayOrder ?: -1
                                it?.featured?.let { featured -> obj.setFeatured(if (featured) 1 else 0) }
                                obj.menuId = it?.menuId?.toInt() ?: -1
                                obj.vendorId = it?.vendorId?.toInt() ?: -1
                                obj.logo = if (!it?.logo.isNullOrEmpty()) it?.logo else ""
                                obj.extraInfo1 = it?.extraInfo1 ?: ""
                                obj.extraInfo2 = it?.extraInfo2 ?: ""
                                // The ReferenceItem is saved before saveReferenceItems runs, so
                                // obj.id is set when the children are tagged with it; the call
                                // resolves to the task's own private method.
                                obj.layoutItemId = it?.layoutItemId?.toInt() ?: 0

                                val link = it?.link
                                if (link != null) {
                                    val model = com.app.foodmandu.model.Link().apply {
                                        this.vendor_id = link.vendorId ?: -1
                                        this.menu_id = link.menuId?.toLong() ?: -1
                                        this.layoutName = link.layoutName ?: ""
                                        this.type = link.type ?: ""
                                        this.keyword = link.keyword ?: ""
                                        this.action = link.action ?: ""
                                        this.category_id = link.categoryId?.toLong() ?: -1
                                        this.url = link.url ?: ""
                                        this.menuCategoryId = link.menuCategoryId ?: -1
                                        this.orderId = link.orderId ?: -1
                                    }
                                    val id = model.save()
                                    obj.setLinkId(id ?: model.id)
                                } else {
                                    obj.setLinkId(-1)
                                }

                                obj.save()

                                // save reference items
                                saveReferenceItems(it, obj.id)
                            }
                        }

                        //save sliders
                        val sliders = it?.sliders ?: emptyList()
                        // Layout sliders keep the slider's own vendorId and menuId, each -1 when
                        // missing.
                        if (sliders.isNotEmpty()) {
                            sliders.forEach {
                                val sliderArry = ResItemSlider()
                                sliderArry.homeCategorydtoId = homeCategorydtoId
                                sliderArry.setTargetVendorId(it?.vendorId ?: -1)
                                sliderArry.setTargetMenuId(it?.menuId ?: -1)
                                sliderArry.sliderImage = it?.image ?: ""
                                sliderArry.save()
                            }
                        }
                    }

                    // Categories are written after all layouts; a null categories list leaves the
                    // category table empty after the earlier deleteAll.
                    res.categories?.forEach {
                        val item = CategoryItem()
                        // Missing ids become -1; for example id 12 is stored as 12L.
                        item.categoryId = it?.id?.toLong() ?: -1
                        item.displayOrder = it?.displayOrder ?: -1
                        item.title = if (!it?.title.isNullOrEmpty()) it?.title else ""
                        item.icon = if (!it?.icon.isNullOrEmpty()) it?.icon else ""
                        item.menuIcon = if (!it?.menuIcon.isNullOrEmpty()) it?.menuIcon else ""
                        // A category with no featured value counts as featured, the reverse of the
                        // reference items where null leaves the field untouched.
                        item.isFeatured = it?.featured ?: true

                        //vendors
                        item.setVendors(it?.vendors ?: emptyList())
                        // Vendors and placements are stored on the category itself; null lists are
                        // stored as empty lists.
                        item.setPlacements(it?.placements ?: emptyList())

                        // The category must be saved before its sliders so that item.id is
                        // available as their parent key.
                        item.save()

                        val sliders = it?.sliders ?: emptyList()
                        if (sliders.isNotEmpty()) {
                            sliders.forEach {
                                val sliderArry = ResItemSlider()
                                // Category sliders share the ResItemSlider table and
                                // homeCategorydtoId column with layout sliders, but point at a
                                // CategoryItem id instead of a layout row.
                                sliderArry.homeCategorydtoId = item.id
                                // Here targets come from the slider's link rather than the slider
                                // itself; no link or no vendor_id gives -1.
                                sliderArry.setTargetVendorId(it?.link?.vendor_id?.toInt() ?: -1)
                                // The menu target is read from the link only when the slider's own
                                // menuId is non-null; for example menuId 5 with link.menu_id 9
                                // stores 9, and menuId null stores -1 whatever the link holds.
                                sliderArry.setTargetMenuId(if (it?.menuId != null) it.link?.menu_id?.toInt() ?: -1 else -1)
                                sliderArry.sliderImage = it?.image ?: ""
                                sliderArry.action = it?.link?.action
                                sliderArry.keyword = it?.link?.keyword
                                sliderArry.save()
                            }
                        }
                    }

                    // A null result tells the caller that all rows were written.
                    return null
                } else {
                    // With no response, the saved address is cleared before the exception is
                    // thrown, so that side effect happens even though the task then reports
                    // failure.
                    LocationPreference.savedAddress = null
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                // Every failure, including the thrown NullPointerException, ends up here and is
                // returned rather than rethrown.
                e.printStackTrace()
                e.message
                return e
            }

        }

    }

    /**
     * The customer id and the presenter are wrapped in a PresenterViewAction and passed to
     * ifViewAttached; this method does no work of its own.
     */
    fun loadHomePage(cusId: String?) {
        this.ifViewAttached(PresenterViewAction(cusId, this))
    }

    /**
     * Passes a DispatchingCallback built with the presenter and 0 to ifViewAttached.
     */
    fun loadUserInfo() {
        this.ifViewAttached(DispatchingCallback(this, 0))
    }

    /**
     * The activity and listener travel with the presenter inside a SingleSubscriptionAction with 2
     * as its second argument.
     */
    fun loadCurrentCity(activity: BaseMvpActivity<*, *>?, listener: HomeCategoriesHttpService.HomeCategoriesListener?) {
        this.ifViewAttached(SingleSubscriptionAction(this, 2, activity, listener))
    }

    /**
     * Uses the same action type as loadCurrentCity, but with 3 as the second argument and the
     * login request and social login as its payload.
     */
    fun loginWithSocial(request: SocialLoginRequest?, socialLogin: SocialLogin?) {
        this.ifViewAttached(SingleSubscriptionAction(this, 3, request, socialLogin))
    }

    /**
     * Holds a private copy of the child-item save that sets the parent id through
     * setReferenceItemId.
     */
    companion object {

        /***
         * Saves the child items of the given item as reference items of the given id.
         */
        private fun saveReferenceItems(first: Items?, id: Long?) {
            // Behaves like the task's method: any exception is printed and ends the loop for the
            // remaining children.
            try {

                val referenceItems = first?.items ?: emptyList()
                if (referenceItems.isNotEmpty()) {
                    referenceItems.forEach {
                        val item = ReferenceItem()
                        // A null id is passed through, so these rows are saved without a parent
                        // reference.
                        item.setReferenceItemId(id)
                        item.subtitle2 = if (!it?.subtitle2.isNullOrEmpty()) it?.subtitle2 else ""
                        item.title = if (!it?.title.isNullOrEmpty()) it?.title else ""
                        item.subtitle1 = if (!it?.subtitle1.isNullOrEmpty()) it?.subtitle1 else ""
                        item.subtitle3 = if (!it?.subtitle3.isNullOrEmpty()) it?.subtitle3 else ""
                        item.type = if (!it?.type.isNullOrEmpty()) it?.type else ""
                        item.imageUrl = if (!it?.image.isNullOrEmpty()) it?.image else ""
                        item.displayOrder = it?.displayOrder?.toInt() ?: -1
                        it?.featured?.let { featured -> item.setFeatured(if (featured) 1 else 0) }
                        item.menuId = it?.menuId?.toInt() ?: -1
                        // vendorId is copied as is and falls back to -1 when missing.
                        item.vendorId = it?.vendorId ?: -1
                        item.logo = if (!it?.logo.isNullOrEmpty()) it?.logo else ""
                        item.extraInfo1 = it?.extraInfo1 ?: ""
                        item.extraInfo2 = it?.extraInfo2 ?: ""

                        val link = it?.link
                        if (link != null) {
                            val model = com.app.foodmandu.model.Link().apply {
                                this.vendor_id = link.vendorId?.toLong() ?: -1
                                this.menu_id = link.menuId?.toLong() ?: -1
                                this.layoutName = link.layoutName ?: ""
                                this.type = link.type ?: ""
                                this.keyword = link.keyword ?: ""
                                this.action = link.action ?: ""
                                this.category_id = link.categoryId?.toLong() ?: -1
                                this.url = link.url
                                this.menuCategoryId = link.menuCategoryId?.toLong() ?: -1
                                this.orderId = link.orderId?.toLong() ?: -1
                            }
                            val linkId = model.save()
                            item.setLinkId(linkId ?: model.id)
                        } else {
                            item.setLinkId(-1)
                        }

                        item.save()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
