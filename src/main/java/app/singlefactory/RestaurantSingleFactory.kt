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
    @JvmField val rating: Double,
    longitude: Double,
    @JvmField val key: Int
) : (Any?) -> Single<*>? {

    @JvmField val menu: String? = restaurantId
    @JvmField val review: Double = longitude

    // Fed by createContextSingle(): the token is fetched with the view's context first.
    override fun invoke(value: Any?): Single<*>? {
        if (value is Context) return SqliteHelperFactory.withToken(value, this)
        val token = value as String
        when (key) {
            0 -> {
                val presenter = basePresenter as VendorTypeCheckerPresenter
                val interactor = presenter.restaurantDetailInteractor
                if (interactor != null) {
                    val rsa = SingleCreate(RepositoryCallSubscriber(interactor.restaurantRepository, token, menu, rating, review, presenter.disposables, 1))
                    return rsa
                } else return null
            }
            1 -> {
                val presenter2 = basePresenter as StoreDetailFragmentPresenter
                val interactor2 = presenter2.restaurantInteractor
                if (interactor2 != null) {
                    val rsa = SingleCreate(RepositoryCallSubscriber(interactor2.restaurantRepository, token, menu, rating, review, presenter2.disposables, 1))
                    return rsa
                } else return null
            }
            else -> {
                val presenter3 = basePresenter as RestaurantDetailPresenter
                val interactor3 = presenter3.detailInteractor
                val rsa = SingleCreate(RepositoryCallSubscriber(interactor3.restaurantRepository, token, menu, rating, review, presenter3.disposables, 1))
                return rsa
            }
        }
    }
}
