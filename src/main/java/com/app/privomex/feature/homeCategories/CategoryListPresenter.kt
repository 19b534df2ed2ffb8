/*
 * Presenter for the category list that loads vendor pages and saves home-layout category items.
 * loadVendors builds a CategoryLoadAction from its arguments and this presenter, then runs it with
 * the view inside ifViewAttached. The companion's saveCategoryItems turns each layout item into a
 * saved ReferenceItem, saving the item's link first and keeping the link's id. Any exception ends
 * the whole save, and records saved before it stay.
 */
package com.app.foodmandu.feature.homeCategories

import app.callbacks.CategoryLoadAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.Link
import com.app.foodmandu.util.extensions.booleanToInt
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.response.homePageLayout.Items

class CategoryListPresenter : BasePresenter<CategoryListView>() {
    val interactor: CategoryListInteractor = CategoryListInteractor()

    // a page of the category's vendors near the given position, shown through CategoryListView.showCategories
    fun loadVendors(
        latitude: Double, longitude: Double, page: Int, pageSize: Int, sortBy: Int, searchBy: String,
        categoryId: Int, showOpenOnly: Boolean, ratingFilter: Boolean
    ) {
        // The action is built and run only inside the ifViewAttached block, with this presenter
        // and the view passed in.
        ifViewAttached { view -> CategoryLoadAction(this, latitude, longitude, page, pageSize, sortBy, searchBy, categoryId, showOpenOnly, ratingFilter).run(view) }
    }

    companion object {
        /**
         * Each entry becomes one saved ReferenceItem tagged with baseReferenceId, so three items
         * give three saved rows sharing that id.
         */
        fun saveCategoryItems(itemsData: Items?, baseReferenceId: Long?) {
            try {

                // A null itemsData or a null or empty items list saves nothing.
                if (!itemsData?.items.isNullOrEmpty()) {

                    // The empty fallback only satisfies the nullable type, since the check above
                    // already ensured a non-empty list.
                    val mItemList = itemsData?.items ?: listOf()

                    for (i in mItemList.indices) {
                        // Entries may be null, and a null entry still saves a ReferenceItem with
                        // defaults: title "", vendorId -1, linkId -1.
                        mItemList[i].let {
                            (ReferenceItem().apply {
                                referenceItemId = baseReferenceId
                                // A null or empty source text both become "".
                                subtitle2 =
                                        if (!it?.subtitle2.isNullOrEmpty()) it?.subtitle2 else ""
                                title = if (!it?.title.isNullOrEmpty()) it?.title else ""
                                subtitle1 =
                                        if (!it?.subtitle1.isNullOrEmpty()) it?.subtitle1 else ""
                                subtitle3 =
                                        if (!it?.subtitle3.isNullOrEmpty()) it?.subtitle3 else ""
                                type = if (!it?.type.isNullOrEmpty()) it?.type else ""
                                imageUrl = if (!it?.image.isNullOrEmpty()) it?.image else ""
                                // Missing numeric ids and order fall back to -1.
                                displayOrder = it?.displayOrder ?: -1
                                // When featured is null the ReferenceItem keeps its own default.
                                it?.featured?.let { featured = it.booleanToInt() }
                                menuId = it?.menuId ?: -1
                                vendorId = it?.vendorId ?: -1
                                logo = if (!it?.logo.isNullOrEmpty()) it?.logo else ""
                                // Only null maps to "" here, and an empty string is copied as is,
                                // which gives the same value.
                                extraInfo1 = it?.extraInfo1 ?: ""
                                extraInfo2 = it?.extraInfo2 ?: ""
                                // Store the link first and reference it by its saved id
                                linkId = it?.link?.run {
                                    Link().apply {
                                        // this@run reads the source link, while unqualified names
                                        // inside apply set fields on the new Link.
                                        vendor_id = this@run.vendorId ?: -1
                                        menu_id = this@run.menuId ?: -1
                                        layoutName = this@run.layoutName ?: ""
                                        type = this@run.type ?: ""
                                        keyword = this@run.keyword ?: ""
                                        action = this@run.action ?: ""
                                        category_id = this@run.categoryId ?: -1
                                        // url is copied as is and may stay null, unlike the other
                                        // fields.
                                        url = this@run.url
                                        menuCategoryId = this@run.menuCategoryId ?: -1
                                        orderId = this@run.orderId ?: -1
                                    }.let { link ->
                                        link.save() ?: link.id.toLong()
                                    }
                                } ?: -1


                            }).save()
                        }
                    }
                }

            } catch (e: Exception) {
                // An exception stops the loop, so entries after the failing one are not saved.
                e.printStackTrace()
            }
        }

    }

}
