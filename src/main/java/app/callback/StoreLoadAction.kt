/*
 * Packs the arguments of one store-loading request into shared untyped fields, then runs it either
 * as an RxJava SingleOnSubscribe or as a Mosby view action. The constructor used sets kind and
 * decides what presenter, extra, navigation, items and enabled hold. subscribe serves the
 * repository-built variant: it sends the category request and passes its outcome to the emitter.
 * run branches on kind, and each branch checks that the view is online, shows progress, flatMaps
 * the presenter's context Single into a fetch, and registers the subscription with the presenter's
 * disposables.
 */
package app.callback

import app.callbacks6.ActionDispatcher
import app.storemenu.StoreFetchFunction
import app.storemenu.StoreMenuViewCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.repository.StoreRepository
import com.app.foodmandu.mvpArch.feature.favourites.TokenSingleFactory
import com.app.foodmandu.mvpArch.feature.storeDetail.CallbackDispatcher
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailCallbacks
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampView
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampViewCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailResultConsumer
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.app.foodmandu.util.extensions.orNull
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import android.content.Context
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable

class StoreLoadAction : SingleOnSubscribe<Any?>, MvpBasePresenter.ViewAction<MvpView> {
    /**
     * Picks the branch in run: the second constructor fixes it at 1, the third at 0, and the first
     * takes it from the caller.
     */
    val kind: Int

    /**
     * Holds a presenter or a StoreRepository depending on the constructor; run and subscribe cast
     * it back by kind, so a kind that does not match the stored type throws ClassCastException.
     */
    val presenter: Any?
    val storeId: Int?
    val extra: Any?
    val query: String?
    val items: List<*>?
    val enabled: Boolean
    /**
     * Holds a StoreScrollNavigationEnum, a subcategory id or a CompositeDisposable depending on
     * the constructor.
     */
    val navigation: Any?

    constructor(
        detailPresenter: BasePresenter<*>,
        storeId: Int?,
        productCategoryId: Int?,
        query: String?,
        featuredIds: ArrayList<Int>,
        shouldScrollToBottom: Boolean,
        navigation: StoreScrollNavigationEnum?,
        kind: Int,
    ) {
        // run treats 1 as a StoreMenuPresenter, 2 as a StoreDetailRevampPresenter and any other
        // value as a StoreDetailRevampFragmentPresenter, so the caller's kind must match the
        // presenter passed in.
        this.kind = kind
        this.presenter = detailPresenter
        this.storeId = storeId
        this.extra = productCategoryId
        this.query = query
        this.items = featuredIds
        this.enabled = shouldScrollToBottom
        this.navigation = navigation
    }

    constructor(
        storePresenter: StoreMenuPresenter,
        storeId: Int?,
        query: String?,
        subCategoryId: Int?,
        offerId: String?,
        featuredIds: ArrayList<Int>,
        shouldScrollToBottom: Boolean,
    ) {
        this.kind = 1
        this.presenter = storePresenter
        this.storeId = storeId
        this.query = query
        // subCategoryId goes into navigation and offerId into extra; the kind 1 branch of run
        // casts them back to Int? and String? in that same pairing.
        this.navigation = subCategoryId
        this.extra = offerId
        this.items = featuredIds
        this.enabled = shouldScrollToBottom
    }

    constructor(
        tagFilters: List<String>?,
        storeRepository: StoreRepository,
        keyword: String?,
        storeId: Int?,
        extraKey: String?,
        isFresh: Boolean,
        compositeDisposable: CompositeDisposable?,
    ) {
        // Only subscribe reads this variant's fields as a repository, a String key and a
        // disposable set.
        this.kind = 0
        this.items = tagFilters
        this.presenter = storeRepository
        this.query = keyword
        this.storeId = storeId
        this.extra = extraKey
        this.enabled = isFresh
        // subscribe adds its network subscription to this set, so whoever owns it can cancel the
        // request.
        this.navigation = compositeDisposable
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // These casts hold only for the third constructor's field layout.
        val repository = this.presenter as StoreRepository
        val extraKey = this.extra as String?
        val disposables = this.navigation as CompositeDisposable?
        // This wraps the async Retrofit network call in a Reactive Stream pipeline
        val result = Gson().toJson(this.items)
        // If httpApi is null, no request is made and the emitter gets neither a value nor an
        // error.
        val single = repository.httpApi?.getStoreCategory(this.query, this.storeId, extraKey, result, this.enabled).orNull()
        if (single != null) {
            // Both the success and the error consumer wrap an EmitterCallback on the same emitter;
            // they differ only in their code numbers and in the repository passed for success.
            val observer = single.subscribe(
                CallbackConsumer(EmitterCallback(emitter, repository, 23), 4),
                CallbackConsumer(EmitterCallback(emitter, 24), 5),
            )
            // With a null disposable set the subscription is not tracked anywhere.
            disposables?.add(observer)
        }
    }

    override fun run(view: MvpView) {
        val kind = this.kind
        val target = this.presenter
        val extra = this.extra
        val navigation = this.navigation
        when (kind) {
            1 -> {
                val presenter = target as StoreMenuPresenter
                val navigation = navigation as Int?
                val extra = extra as String?
                val view = view as StoreMenuView
                // When offline, nothing is shown and no request starts.
                if (view.isOnline()) {
                    view.showLoading()

                    // The stored query, subcategory id, offer id, featured ids and scroll flag
                    // reach the fetch only after the context Single emits.
                    val single = presenter.createContextSingle().flatMap(
                        ActionDispatcher(
                            StoreFetchFunction(presenter, this.storeId, this.query, navigation, extra, this.items as List<Any>?, this.enabled),
                            15,
                        )
                    ).orNull()
                    if (single != null) {
                        // Both outcomes go to StoreMenuViewCallback on the same view, told apart
                        // only by their code numbers.
                        val observer = single.subscribe(
                            ActionDispatcher(StoreMenuViewCallback(view, 6), 16),
                            ActionDispatcher(StoreMenuViewCallback(view, 7), 17),
                        )
                        presenter.disposables?.add(observer)
                    }
                }
                return
            }
            2 -> {
                val presenter = target as StoreDetailRevampPresenter
                val productCategoryId = extra as Int?
                val navigation = navigation as StoreScrollNavigationEnum?
                val view = view as StoreDetailRevampView
                if (view.isOnline()) {
                    view.showProgress()

                    //dispose previous page calls
                    presenter.scheduleObserver?.dispose()

                    //current page
                    val single = presenter.createContextSingle().flatMap(
                        CallbackDispatcher(
                            TokenSingleFactory(presenter, this.storeId, productCategoryId, this.query, this.items, this.enabled, 1),
                            1,
                        ) as io.reactivex.functions.Function<Context, SingleSource<Any?>>
                    ).orNull()
                    val currentPageObserver = single?.subscribe(
                        CallbackDispatcher(StoreDetailCallbacks(view, navigation, 4), 2),
                        CallbackDispatcher(StoreDetailRevampViewCallback(view, 4), 3),
                    )

                    // Kept so that the next run cancels it; it becomes null when no Single was
                    // built.
                    presenter.scheduleObserver = currentPageObserver

                    if (currentPageObserver != null) {
                        presenter.disposables?.add(currentPageObserver)
                    }
                }
                return
            }
            else -> {
                val presenter = target as StoreDetailRevampFragmentPresenter
                val productCategoryId = extra as Int?
                val navigation = navigation as StoreScrollNavigationEnum?
                val view = view as StoreDetailRevampFragmentView
                if (view.isOnline()) {
                    view.showProgress()

                    // Same ordering as the kind 2 branch: any in-flight token request is cancelled
                    // before a new one starts.
                    presenter.pendingObserver?.dispose()

                    val single = presenter.createContextSingle().flatMap(
                        DispatchCallback(
                            TokenSingleFactory(presenter, this.storeId, productCategoryId, this.query, this.items, this.enabled, 2),
                            27,
                        ) as io.reactivex.functions.Function<Context, SingleSource<Any?>>
                    ).orNull()
                    val currentTokenObserver = single?.subscribe(
                        DispatchCallback(DispatchFunction(view, navigation, 1), 28) as io.reactivex.functions.Consumer<Any?>,
                        DispatchCallback(StoreDetailResultConsumer(view, 1), 29) as io.reactivex.functions.Consumer<Any?>,
                    )

                    // With two Consumers, RxJava 2's subscribe returns a ConsumerSingleObserver,
                    // which is what this cast relies on.
                    presenter.pendingObserver = currentTokenObserver as ConsumerSingleObserver<*>?

                    if (currentTokenObserver != null) {
                        presenter.disposables?.add(currentTokenObserver)
                    }
                }
                return
            }
        }
    }

}
