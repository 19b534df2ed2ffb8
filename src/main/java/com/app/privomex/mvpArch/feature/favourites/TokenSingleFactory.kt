/*
 * A one-argument function whose behaviour depends on the argument type. Given a Context, it passes
 * itself to SqliteHelperFactory.withToken. Given a token, it makes a paged fetch through the
 * presenter that caseIndex selects. It returns the repository call's result, which is null when a
 * store-detail interactor or repository link is absent. Both constructors fill the same fields,
 * and every branch passes the presenter's disposables along with the request.
 */
package com.app.foodmandu.mvpArch.feature.favourites

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter

/**
 * Builds the request for a given token. [caseIndex] selects the presenter:
 * 0 favourites, 1 store detail, anything else the store detail fragment.
 */
class TokenSingleFactory : Function1<Any?, Any?> {
    /**
     * This chooses the branch in invoke; the favourites constructor always sets it to 0.
     */
    private val caseIndex: Int
    private val presenter: BasePresenter<*>
    private val pageSize: Int?
    private val page: Int?
    private val latitude: Any?
    private val longitude: Any?
    private val favouriteFlag: Boolean

    constructor(
        presenter: BasePresenter<*>,
        pageSize: Int?,
        page: Int?,
        categorySlug: String?,
        menuValues: List<*>?,
        favouriteFlag: Boolean,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.presenter = presenter
        this.pageSize = pageSize
        this.page = page
        // The latitude and longitude fields are untyped, so this constructor can store the
        // category slug and menu values in them. The store-detail branches cast these back to
        // String? and List<*>?.
        this.latitude = categorySlug
        this.longitude = menuValues
        this.favouriteFlag = favouriteFlag
    }

    /**
     * This constructor is favourites-only: caseIndex is fixed at 0, and the fields hold real
     * coordinates that branch 0 casts to Double?.
     */
    constructor(
        presenter: FavouritePresenter,
        pageSize: Int?,
        page: Int?,
        favouriteListFlag: Boolean,
        latitude: Double?,
        longitude: Double?
    ) {
        this.caseIndex = 0
        this.presenter = presenter
        this.pageSize = pageSize
        this.page = page
        this.favouriteFlag = favouriteListFlag
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun invoke(p1: Any?): Any? {
        if (p1 is android.content.Context) return app.network.async.SqliteHelperFactory.withToken(p1, this) // fed the view's context: the token first
        // Any argument that is not a Context is taken as the token. Every branch casts it to
        // String, so any other type throws a ClassCastException.
        val disposables = presenter.disposables
        // caseIndex must match the presenter's actual type; a mismatch throws a ClassCastException
        // at the presenter cast.
        val cartHandlerValue: Any? = when (caseIndex) {
            0 -> {
                val p = presenter as FavouritePresenter
                val token = p1 as String
                p.interactor.repository.fetchFavourites(
                    token,
                    pageSize,
                    page,
                    favouriteFlag,
                    latitude as Double?,
                    longitude as Double?,
                    disposables
                )
            }
            1 -> {
                val p = presenter as StoreDetailRevampPresenter
                val categorySlug = latitude as String?
                val map = longitude as List<*>?
                val string = p1 as String
                // The safe calls skip the request and yield null when the secondary interactor or
                // its repository is missing.
                p.secondaryStoreDetailInteractor?.storeRepository?.fetchVendorCategoryFoods(
                    map,
                    string,
                    pageSize,
                    "CATEGORY",
                    page,
                    categorySlug,
                    favouriteFlag,
                    disposables
                )
            }
            else -> {
                val p = presenter as StoreDetailRevampFragmentPresenter
                val categorySlug = latitude as String?
                val map = longitude as List<*>?
                val string = p1 as String
                p.storeDetailInteractor?.storeRepository?.fetchVendorCategoryFoods(
                    map,
                    string,
                    pageSize,
                    "CATEGORY",
                    page,
                    categorySlug,
                    favouriteFlag,
                    disposables
                )
            }
        }
        return cartHandlerValue
    }
}
