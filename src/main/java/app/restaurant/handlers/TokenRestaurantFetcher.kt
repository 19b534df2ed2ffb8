/*
 * Builds a deferred Single that, on each subscription, runs RepositoryCallSubscriber with the
 * given token, the stored restaurant id and coordinates, and the presenter's disposables.
 * CallbackDispatcher2 kind 16 calls it with the upstream String value.
 */
package app.restaurant.handlers

import app.callback.RepositoryCallSubscriber
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.functions.Function1

class TokenRestaurantFetcher(
    val presenter: RestaurantDetailPresenter,
    val restaurantId: Int,
    val latitude: Double,
    val longitude: Double
) :
    Function1<String, SingleCreate<*>> {
    override fun invoke(token: String): SingleCreate<*> {
        return SingleCreate(RepositoryCallSubscriber(
            presenter.detailInteractor.restaurantRepository,
            token,
            restaurantId,
            latitude,
            longitude,
            presenter.disposables,
            0
        ))
    }
}
