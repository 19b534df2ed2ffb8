package app.callbacks

import android.content.Context
import app.callback.ReactiveTaskDispatcher
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import io.reactivex.internal.operators.single.SingleCreate

// A lambda on a presenter and two values, by kind:
// 3 saves the home page layout the splash screen fetched, then tells the listener (presenter, activity, listener),
// 11 how many restaurants serve a location (presenter, latitude, longitude),
// 9 the address at a position on the map (presenter, latitude, longitude),
// 14 a page of the inbox, all categories, with the signed-in user's token (notification tab's presenter, page, page size),
// 13 a page of the universal search's food results with the signed-in user's token (presenter, query, page).
class PresenterLambda(private val presenter: Any?, private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> {
            val failure = SplashScreenPresenter.HomeCategoryTask().doInBackground(value as HomePageLayoutResponse?) as? Exception
            (second as HomeCategoriesHttpService.HomeCategoriesListener?)?.let { if (failure == null) it.onSuccess() else it.onError("") }
            Unit
        }
        9 -> (presenter as DirectionMapPresenter).let {
            SingleCreate<Any?>(app.callbacks4.RequestDispatcher(it.interactor.repository, first as String?, second, it.disposables, 18))
        }
        11 -> {
            if (value is Context) SqliteHelperFactory.withToken(value, this)
            else (presenter as PreferredLocationPresenter).let {
                SingleCreate<Any?>(ReactiveTaskDispatcher(it.interactor.selectionRepository, value as String?, first as String?, second, it.disposables, 1))
            }
        }
        13 -> {
            if (value is Context) SqliteHelperFactory.withToken(value, this)
            else (presenter as UniversalSearchPresenter).let {
                SingleCreate<Any?>(ReactiveTaskDispatcher(it.searchInteractor.repository, value as String?, second as Int?, first, it.disposables, 3))
            }
        }
        14 -> {
            if (value is Context) SqliteHelperFactory.withToken(value, this)
            else NotificationInteractor().getNotifications(value as String?, first as Int?, second as Int?, "All", (presenter as NotificationPresenter).disposables)
        }
        else -> throw IllegalArgumentException("No lambda of kind $kind")
    }
}
