/*
 * Builds the restaurant-detail Single for one of three presenters once a token is available. Given
 * a Context, it hands that Context and itself to SqliteHelperFactory.withToken; given a String, it
 * treats that as the token. The key picks the presenter's concrete type and interactor. The stored
 * restaurant ID and coordinates then go, with the presenter's disposables, into a
 * RepositoryCallSubscriber wrapped in SingleCreate.
 */
package app.singlefactory

import app.network.async.SqliteHelperFactory
import android.content.Context
import app.callback.RepositoryCallSubscriber
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerPresenter
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate

// key selects which presenter type basePresenter holds
class RestaurantSingleFactory(
    @JvmField val basePresenter: BasePresenter<*>?,
    restaurantId: String?,
    @JvmField val latitude: Double,
    longitude: Double,
    @JvmField val key: Int
) : (Any?) -> Single<*>? {

    @JvmField val restaurantId: String? = restaurantId
    @JvmField val longitude: Double = longitude

    // Fed by createContextSingle(): the token is fetched with the view's context first.
    override fun invoke(value: Any?): Single<*>? {
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        // Any value that is not a Context must be a String, or this cast throws
        // ClassCastException.
        val token = value as String
        // Key 0 expects a VendorTypeCheckerPresenter, key 1 a StoreDetailFragmentPresenter, and
        // any other key a RestaurantDetailPresenter; a mismatch makes the cast throw.
        when (key) {
            0 -> {
                val presenter = basePresenter as VendorTypeCheckerPresenter
                val interactor = presenter.restaurantDetailInteractor
                // A missing interactor yields null instead of a Single.
                if (interactor != null) {
                    return SingleCreate(RepositoryCallSubscriber(interactor.restaurantRepository, token, restaurantId, latitude, longitude, presenter.disposables, 1))
                } else return null
            }
            1 -> {
                val presenter2 = basePresenter as StoreDetailFragmentPresenter
                val interactor2 = presenter2.restaurantInteractor
                if (interactor2 != null) {
                    return SingleCreate(RepositoryCallSubscriber(interactor2.restaurantRepository, token, restaurantId, latitude, longitude, presenter2.disposables, 1))
                } else return null
            }
            else -> {
                // Unlike keys 0 and 1, this branch does not check the interactor for null before
                // using it.
                val presenter3 = basePresenter as RestaurantDetailPresenter
                val interactor3 = presenter3.detailInteractor
                return SingleCreate(RepositoryCallSubscriber(interactor3.restaurantRepository, token, restaurantId, latitude, longitude, presenter3.disposables, 1))
            }
        }
    }
}
