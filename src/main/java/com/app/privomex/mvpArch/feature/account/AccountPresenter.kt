/*
 * Fetches the home page layout through a token-scoped request and saves home layout items as local
 * reference records. getHomePageLayout needs an attached view for its context. It routes success
 * to PresenterLambda and errors, with the caller's listener, to AccountPresenterCallback.
 * saveHomeItems is static and uses no presenter state: it maps each layout item to a
 * ReferenceItem, saving any attached Link first so the item can store that link's id.
 */
package com.app.foodmandu.mvpArch.feature.account

import app.account.AccountPresenterCallback
import app.callbacks.PresenterLambda
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.bottomNav.MainActivityInteractor
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.ReferenceItem
import com.app.foodmandu.model.response.homePageLayout.Items

class AccountPresenter : BasePresenter<AccountView>() {

    val interactor: AccountInteractor = AccountInteractor()

    private val homeFragmentInteractor = HomeInteractor()
    val mainActivityInteractor: MainActivityInteractor = MainActivityInteractor()

    // The home page layout fetched again with the current (after logging out, the guest's) token and stored for the home screen
    fun getHomePageLayout(listener: AccountFragmentLogOutActionClosure1x2) {
        // Without an attached view there is no context, so the call returns quietly and the
        // listener is never notified.
        val context = view?.getContext() ?: return
        val observer = SqliteHelperFactory.withToken(context) { token -> AccountPresenterCallback(this).invoke(token) }
            .subscribe({ PresenterLambda(this, 3, null, listener as HomeCategoriesHttpService.HomeCategoriesListener).invoke(it) },
                { AccountPresenterCallback(listener, this).invoke(it) })
        // Adding the subscription to disposables lets it be disposed with the presenter's others;
        // when disposables is null the subscription is not kept.
        disposables?.add(observer)
    }

    companion object {
        fun saveHomeItems(items: Items?, referenceItemId: Long?) {
            try {
                // A null Items or a null list counts as empty, so nothing is saved.
                val itemsList = items?.items ?: arrayListOf()
                if (itemsList.isNotEmpty()) {
                    for (i in itemsList.indices) {
                        // A null element still produces a saved record, with every string set to
                        // "" and every id to -1.
                        val itemsBean = itemsList[i]
                        val item = ReferenceItem()
                        item.referenceItemId = referenceItemId

                        item.subtitle2 =
                            if (itemsBean?.subtitle2.isNullOrEmpty()) "" else itemsList[i]?.subtitle2
                        item.title = if (itemsBean?.title.isNullOrEmpty()) "" else itemsList[i]?.title
                        item.subtitle1 =
                            if (itemsBean?.subtitle1.isNullOrEmpty()) "" else itemsList[i]?.subtitle1
                        item.subtitle3 =
                            if (itemsBean?.subtitle3.isNullOrEmpty()) "" else itemsList[i]?.subtitle3

                        item.type = if (itemsBean?.type.isNullOrEmpty()) "" else itemsList[i]?.type
                        item.imageUrl =
                            if (itemsBean?.image.isNullOrEmpty()) "" else itemsList[i]?.image
                        item.displayOrder = itemsBean?.displayOrder ?: -1
                        // featured is copied only when present, true as 1 and false as 0;
                        // otherwise the record keeps its own default.
                        itemsBean?.featured?.let { item.featured = if (it) 1 else 0 }

                        item.menuId = itemsBean?.menuId ?: -1
                        item.vendorId = itemsBean?.vendorId ?: -1
                        item.logo = if (itemsBean?.logo.isNullOrEmpty()) "" else itemsList[i]?.logo
                        item.extraInfo1 = itemsBean?.extraInfo1 ?: ""
                        item.extraInfo2 = itemsBean?.extraInfo2 ?: ""
                        val linkBean = itemsBean?.link
                        // Stays -1 when the item has no link, so the saved record's linkId is -1.
                        var itemLinkId = (-1).toLong()
                        if (linkBean != null) {

                            val link = com.app.foodmandu.model.Link()
                            with(linkBean)
                            {
                                link.vendor_id = vendorId ?: -1
                                link.menu_id = menuId ?: -1
                                link.layoutName = layoutName ?: ""
                                link.type = type ?: ""
                                link.keyword = keyword ?: ""
                                link.action = action ?: ""
                                link.category_id = categoryId ?: -1
                                // url is copied as is, while the other link fields fall back to ""
                                // or -1.
                                link.url = url
                                link.menuCategoryId = menuCategoryId ?: -1
                                link.orderId = orderId ?: -1
                            }
                            // The link is saved before the item so its id is known; if save()
                            // returns null, link.id is used instead.
                            itemLinkId = link.save() ?: link.id
                        }
                        item.linkId = itemLinkId
                        item.save()
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the loop; records saved earlier stay stored and the remaining
                // items are skipped.
                e.printStackTrace()
            }
        }
    }


}
