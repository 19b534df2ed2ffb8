/*
 * Starts network requests for the home screen and several repositories, and routes their results
 * through callback wrappers. As a Mosby ViewAction, run takes the home presenter's context Single,
 * flat-maps it through HomeTokenMapper, applies schedulers and subscribes success and error
 * callbacks that get the activity, view and request id. As a SingleOnSubscribe, subscribe picks
 * one API call by kind and subscribes it with CartCheckoutSource consumers that pass results into
 * the outer emitter. It then registers the observer in the supplied CompositeDisposable. The
 * untyped fields are cast differently in each path, so the creator must pass the types that path
 * expects.
 */
package app.cart.handler

import androidx.fragment.app.FragmentActivity
import app.callback.ErrorEmitter
import app.callback.ApiCallbackFunction
import app.home.HomeTokenMapper
import app.home.RxCallbackAdapter
import com.app.foodmandu.apiInterface.PrivomexApiInterface
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.foodmandu.mvpArch.feature.repository.LoginRepository
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryFilterRepository
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.toRequestBody
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * receiver, argument and handler carry different objects per role and kind; for run they must be a
 * HomePresenter, a FragmentActivity and the request id handed on to both callbacks.
 */
class RequestDispatcher(val receiver: Any?, val kind: Int, val argument: Any?, val handler: Any?) : SingleOnSubscribe<Any>, MvpBasePresenter.ViewAction<MvpView> {
    override fun run(view: MvpView) {
        val presenter = receiver as HomePresenter
        val activity = argument as FragmentActivity
        val requestId = handler
        val homeView = view as HomeView

        // SingleFlatMap subscribes to the context Single and then to the Single the mapper returns
        // for its value, so the success callback sees that second result.
        val create = presenter.createContextSingle()
        val mapper = RxCallbackAdapter(HomeTokenMapper(presenter, 1), 8)
        val source = SingleFlatMap(create, mapper).applySchedulers()

        // If applySchedulers yields null, nothing is subscribed and the view gets no callback.
        if (source != null) {
            val onSuccessCallback = RxCallbackAdapter(ApiCallbackFunction(presenter, activity, homeView, requestId, 10), 9)
            val onErrorCallback = RxCallbackAdapter(ResponseHandlerLambda(requestId, homeView, 16), 10)
            // ConsumerSingleObserver calls the first consumer on success and the second on error;
            // it is also a Disposable, so it can be tracked below.
            val observer = ConsumerSingleObserver<Any>(onSuccessCallback, onErrorCallback)
            source.subscribe(observer)
            // With a null disposables set the observer still runs but is not tracked for disposal.
            presenter.disposables?.add(observer)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // kind 0 loads the home page layout, 1 performs the social login and 2 loads previously
        // ordered vendors; any other value fetches the profile. In each branch a null api or
        // source leaves the emitter without any signal.
        when (kind) {
            0 -> {
                val repository = receiver as HomePageLayoutRepository
                val categoryId = argument as String
                val disposables = handler as CompositeDisposable?
                
                val api: PrivomexApiInterface? = repository.httpApi
                val source = (api?.getHomePageLayout(categoryId)).applySchedulers()
                if (source != null) {
                    // Indices 12 and 13 both reach ErrorEmitter in CartCheckoutSource.accept; the
                    // success wrapper is given the repository, while the error wrapper is given
                    // 19.
                    val onSuccessCallback = CartCheckoutSource(ErrorEmitter(emitter, repository), 12)
                    val onErrorCallback = CartCheckoutSource(ErrorEmitter(emitter, 19), 13)
                    val observer = ConsumerSingleObserver<Any>(onSuccessCallback, onErrorCallback)
                    source.subscribe(observer)
                    disposables?.add(observer)
                }
            }
            1 -> {
                // In this branch receiver carries the SocialLoginRequest and argument the
                // LoginRepository whose httpApi makes the call.
                val repository = receiver as SocialLoginRequest
                val request = argument as LoginRepository
                val disposables = handler as CompositeDisposable?
                val api: PrivomexApiInterface? = request.httpApi
                val source = (api?.socialLogin("", repository.toRequestBody())).applySchedulers()
                if (source != null) {
                    // Index 16 routes success to LoginResponseHandler and 17 routes errors to
                    // ErrorEmitter.
                    val observer = ConsumerSingleObserver<Any>(CartCheckoutSource(LoginResponseHandler(emitter, request, 0), 16), CartCheckoutSource(ErrorEmitter(emitter, 21), 17))
                    source.subscribe(observer)
                    disposables?.add(observer)
                }
            }
            2 -> {
                val repository: BaseRepository = receiver as OrderHistoryFilterRepository
                val requestKey = argument as String
                val disposables = handler as CompositeDisposable?
                val api: PrivomexApiInterface? = repository.httpApi
                val source = (api?.getPreviouslyOrderVendorList(requestKey)).applySchedulers()
                if (source != null) {
                    // Index 24 routes success to OrderHistoryResponseHandler with the repository;
                    // 25 routes errors to ErrorEmitter.
                    val observer = ConsumerSingleObserver<Any>(CartCheckoutSource(OrderHistoryResponseHandler(emitter, repository, 0), 24), CartCheckoutSource(ErrorEmitter(emitter, 24), 25))
                    source.subscribe(observer)
                    disposables?.add(observer)
                }
            }
            else -> {
                val repository = receiver as UpdateProfileRepository
                val requestKey = argument as String
                val disposables = handler as CompositeDisposable?
                val api: PrivomexApiInterface? = repository.httpApi
                // Only this branch checks api for null itself and subscribes to the profile Single
                // as returned, without applySchedulers.
                if (api != null) {
                    val profile: Single<Response<UserInfoResponse>>? = api.getProfile(requestKey)
                    if (profile != null) {
                        // Uses the same 12 and 13 wrapper indices as kind 0, with 14 given to the
                        // error ErrorEmitter.
                        val observer = ConsumerSingleObserver<Any>(CartCheckoutSource(ErrorEmitter(emitter, repository), 12), CartCheckoutSource(ErrorEmitter(emitter, 14), 13))
                        profile.subscribe(observer)
                        disposables?.add(observer)
                    }
                }
            }
        }
    }
}
