/*
 * Packs up to five loosely typed arguments and an int kind into one object that can act as an
 * RxJava Single source, a Mosby view action or a CallbackToFutureAdapter resolver, with kind
 * choosing which request runs. As a view action, run takes the attached view and flat-maps the
 * presenter's context Single into an API call. It then subscribes success and error consumers that
 * report back to that view. As a Single source, subscribe calls one endpoint on a repository's
 * httpApi and passes the outer emitter to its result and error handlers. In both paths the
 * observer is added to a CompositeDisposable when one is present. Slot contents depend on the
 * constructor used, and each branch casts them back, so a kind that does not match the stored
 * types throws ClassCastException.
 */
package app.callback;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.CartRepository;
import com.app.foodmandu.feature.shared.repository.LocationSelectionRepository;
import com.app.foodmandu.feature.shared.repository.StoreSearchRepository;
import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView;
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryRepository;
import com.app.foodmandu.mvpArch.feature.repository.VoucherVaultRepository;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callbacks.HomeLayoutRunnable;
import splash.FunctionCallbackAdapter;
import app.callbacks6.ActionDispatcher;
import app.storemenu.StoreMenuListCallback;
import app.storemenu.StoreMenuViewCallback;
import app.callbacks7.CallbackAdapter;
import app.callbacks7.StoreSearchViewCallback;
import app.callbacks7.CheckoutHandler;
import app.cart.actions.FunctionAdapter2;
import app.cart.actions.SwitchFunction;
import app.cart.actions.DispatchingAction;
import app.cart.actions.CartCheckoutCallback3;
import R.CartViewCallback;
import R.ListenerAdapter;
import app.cart.handler.OrderHistoryResponseHandler;
import app.cart.handler.CallbackDispatcher;
import app.cart.handler.ActionConsumer;
import app.cart.handler.CallbackDispatcher2;
import app.cart.handler.CartResultHandler;
import app.privomex.lambda.DispatchFunction;

public final class ReactiveTaskDispatcher implements SingleOnSubscribe, MvpBasePresenter.ViewAction, CallbackToFutureAdapter.Resolver {
    /**
     * Selects the branch in run and subscribe; the executor constructor fixes it at 8, and the
     * other constructors take it as their last argument.
     */
    public final int kind;
    /**
     * The five slots are untyped; each constructor writes its arguments into them in its own
     * order, and the reading branch casts them back, so writer and reader must agree on what each
     * slot holds.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object source;
    public final Object third;

    /**
     * Reads the slots as the executor constructor lays them out, hands the completer to a
     * HomeLayoutRunnable that runs on the executor, and returns Unit.INSTANCE, which
     * CallbackToFutureAdapter keeps only as a debug label for the future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        Executor executor = (Executor) this.first;
        Tracer tracer = (Tracer) this.third;
        String str = (String) this.second;
        Function0 function0 = (Function0) this.source;
        MutableLiveData mutableLiveData = (MutableLiveData) this.fourth;
        executor.execute(new HomeLayoutRunnable(tracer, str, function0, mutableLiveData, completer, 2));
        return Unit.INSTANCE;
    }

    /**
     * Called with the view the presenter currently holds; the view is cast to the type that
     * matches kind.
     */
    @Override
    public final void run(Object mvpView) {
        BasePresenter basePresenter;
        Integer num;
        Integer num2;
        SingleCreate singleCreate;
        Single single;

        // Kinds 4, 5 and 6 take the store menu, store search and cart checkout paths; every other
        // value, listed or not, takes the cart fragment path.
        switch (this.kind) {

            case 4:

                // Slot order from the presenter constructor: source, second and third feed the API
                // function and fourth is kept for the success callback. For example, new
                // ReactiveTaskDispatcher(p, 1, 2, 3, 4, 4) requests with (1, 2, 3) and hands 4 to
                // StoreMenuListCallback.
                basePresenter = (StoreMenuPresenter) this.first;
                num2 = (Integer) this.source;
                Integer num3 = (Integer) this.second;
                Integer num4 = (Integer) this.third;
                Integer num5 = (Integer) this.fourth;
                StoreMenuView storeMenuView = (StoreMenuView) mvpView;
                // The context Single runs first and SingleFlatMap starts the API request only
                // after it succeeds; if it fails, no request is made and the error goes to the
                // error consumer.
                singleCreate = basePresenter.createContextSingle();
                ApiCallbackFunction apiCallbackFunction = new ApiCallbackFunction(basePresenter, num2, num3, num4, 2);

                // Subscribing happens only when applySchedulers returns non-null; otherwise the
                // action returns without touching the view.
                single = ExtensionsKt.applySchedulers(new SingleFlatMap(singleCreate, new ActionDispatcher(apiCallbackFunction, 6)));
                if (single != null) {
                    StoreMenuListCallback storeMenuListCallback = new StoreMenuListCallback(storeMenuView, num5, 0);
                    ActionDispatcher actionDispatcher = new ActionDispatcher(storeMenuListCallback, 7);
                    StoreMenuViewCallback storeMenuViewCallback = new StoreMenuViewCallback(storeMenuView, 2);
                    // ConsumerSingleObserver takes the success consumer first and the error
                    // consumer second; both wrap callbacks on the same view.
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(actionDispatcher, new ActionDispatcher(storeMenuViewCallback, 8));
                    single.subscribe(consumerSingleObserver);
                    // Storing the observer in the presenter's disposables lets the presenter
                    // cancel the request later; with null disposables the request still runs but
                    // is not tracked.
                    CompositeDisposable compositeDisposable = basePresenter.disposables;
                    if (compositeDisposable != null) {
                        compositeDisposable.add(consumerSingleObserver);
                        return;
                    }
                    return;
                }
                return;

            case 5:

                // This branch reads second as a String and source, third and fourth as Integers,
                // the layout the (Object, String, Integer, Object, Object, int) constructor can
                // produce.
                StoreSearchPresenter storeSearchPresenter = (StoreSearchPresenter) this.first;
                String str = (String) this.second;
                Integer num8 = (Integer) this.source;
                Integer num9 = (Integer) this.third;
                Integer integer = (Integer) this.fourth;
                StoreSearchView storeSearchView = (StoreSearchView) mvpView;
                // An offline view gets no request and no callbacks; only an online view has its
                // loading hidden before the search is built.
                if (storeSearchView.isOnline()) {

                    storeSearchView.hideLoading();
                    singleCreate = storeSearchPresenter.createContextSingle();

                    CheckoutHandler checkoutHandler = new CheckoutHandler(storeSearchPresenter, str, num8, num9, integer);

                    single = ExtensionsKt.applySchedulers(new SingleFlatMap(singleCreate, new CallbackAdapter(checkoutHandler, 15)));
                    if (single != null) {
                        StoreSearchViewCallback storeSearchViewCallback = new StoreSearchViewCallback(storeSearchView, 10);

                        StoreSearchViewCallback storeSearchViewCallback2 = new StoreSearchViewCallback(storeSearchView, 11);
                        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new CallbackAdapter(storeSearchViewCallback, 16), new CallbackAdapter(storeSearchViewCallback2, 17));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable = storeSearchPresenter.disposables;
                        if (compositeDisposable != null) {
                            compositeDisposable.add(consumerSingleObserver);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            case 6:

                // Same slot layout as kind 4: source, second and third feed the API call, and
                // fourth goes to the success-side SwitchFunction.
                basePresenter = (CartCheckoutPresenter) this.first;
                num = (Integer) this.source;
                Integer num10 = (Integer) this.second;
                Integer num11 = (Integer) this.third;
                Integer num12 = (Integer) this.fourth;
                CartCheckoutView cartCheckoutView = (CartCheckoutView) mvpView;
                // Unlike the store menu path, both cart paths hide progress before the request is
                // built.
                cartCheckoutView.hideProgress();
                singleCreate = basePresenter.createContextSingle();
                ApiCallbackFunction apiCallbackFunction2 = new ApiCallbackFunction(basePresenter, num, num10, num11, 5);

                single = ExtensionsKt.applySchedulers(new SingleFlatMap(singleCreate, new FunctionAdapter2(apiCallbackFunction2, 29)));
                if (single != null) {
                    SwitchFunction switchFunction = new SwitchFunction(cartCheckoutView, num12, 2);

                    CartCheckoutCallback3 cartCheckoutCallback3 = new CartCheckoutCallback3(cartCheckoutView, 21);
                    ConsumerSingleObserver consumerSingleObserver2 = new ConsumerSingleObserver(new DispatchingAction(switchFunction, 0), new DispatchingAction(cartCheckoutCallback3, 1));
                    single.subscribe(consumerSingleObserver2);
                    CompositeDisposable compositeDisposable2 = basePresenter.disposables;
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(consumerSingleObserver2);
                        return;
                    }
                    return;
                }
                return;

            default:
                // Every kind not handled above lands here, so the first slot and the view are cast
                // to the cart fragment types regardless of the kind value.
                basePresenter = (CartFragmentPresenter) this.first;
                num = (Integer) this.source;
                Integer num13 = (Integer) this.second;
                Integer num14 = (Integer) this.third;
                Integer num15 = (Integer) this.fourth;
                CartFragmentView cartFragmentView = (CartFragmentView) mvpView;
                cartFragmentView.hideProgress();
                singleCreate = basePresenter.createContextSingle();

                ApiCallbackFunction apiCallbackFunction3 = new ApiCallbackFunction(basePresenter, num, num13, num14, 6);
                DispatchingAction dispatchingAction = new DispatchingAction(apiCallbackFunction3, 29);

                single = ExtensionsKt.applySchedulers(new SingleFlatMap(singleCreate, dispatchingAction));
                if (single != null) {
                    // The success side carries fourth along with the view; the error side gets
                    // only the view.
                    ListenerAdapter switchFunction2 = new ListenerAdapter(new SwitchFunction(cartFragmentView, num15, 8), 0);
                    ListenerAdapter cartViewCallback = new ListenerAdapter(new CartViewCallback(cartFragmentView, 7), 1);
                    ConsumerSingleObserver consumerSingleObserver4 = new ConsumerSingleObserver(switchFunction2, cartViewCallback);
                    single.subscribe(consumerSingleObserver4);
                    // The observer joins the presenter's disposables when present, as in the other
                    // branches.
                    CompositeDisposable compositeDisposable3 = basePresenter.disposables;
                    if (compositeDisposable3 != null) {
                        compositeDisposable3.add(consumerSingleObserver4);

                        return;
                    }

                    return;
                }
                return;
        }
    }

    /**
     * Stores obj in first, str in second, num in source, obj2 in third and obj3 in fourth; this
     * matches the layout kind 5 of run reads.
     */
    public ReactiveTaskDispatcher(Object obj, String str, Integer num, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = str;
        this.source = num;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * Always yields kind 8, the layout attachCompleter reads: executor in first, the string in
     * second, tracer in third, function in source and LiveData in fourth.
     */
    public ReactiveTaskDispatcher(Executor executor, Tracer tracer, String str, Function0 function0, MutableLiveData mutableLiveData) {
        this.kind = 8;
        this.first = executor;
        this.third = tracer;
        this.second = str;
        this.source = function0;
        this.fourth = mutableLiveData;
    }

    /**
     * The arguments rotate: num lands in source and num2, num3, num4 in second, third and fourth,
     * the order the presenter branches of run read them in.
     */
    public ReactiveTaskDispatcher(BasePresenter basePresenter, Integer num, Integer num2, Integer num3, Integer num4, int i) {
        this.kind = i;
        this.first = basePresenter;
        this.source = num;
        this.second = num2;
        this.third = num3;
        this.fourth = num4;
    }

    /**
     * The two Strings go to second and third, obj to source and the CompositeDisposable to fourth,
     * where every subscribe branch looks for it.
     */
    public ReactiveTaskDispatcher(BaseRepository baseRepository, String str, String str2, Object obj, CompositeDisposable compositeDisposable, int i) {
        this.kind = i;
        this.first = baseRepository;
        this.second = str;
        this.third = str2;
        this.source = obj;
        this.fourth = compositeDisposable;
    }

    /**
     * Runs for each subscriber to the outer Single, starts one API request on the repository's
     * httpApi, and passes the emitter to the success and error handlers; this method gives the
     * emitter to nothing else.
     */
    @Override
    public void subscribe(SingleEmitter singleEmitter) {
        BaseRepository baseRepository;
        String token;
        String shoppingCartId;
        CompositeDisposable compositeDisposable;
        PrivomexApiInterface privomexApiInterface;
        Single single;

        // The default label sits between cases, but Java still matches 0, 1, 2, 3 and 9 first; any
        // other kind runs the voucher vault request.
        switch (this.kind) {

            case 0:
                baseRepository = (CartRepository) this.first;

                token = (String) this.second;

                shoppingCartId = (String) this.third;
                Integer num = (Integer) this.source;
                compositeDisposable = (CompositeDisposable) this.fourth;
                // A null httpApi makes the request Single null, and nothing subscribes unless
                // applySchedulers returns non-null.
                privomexApiInterface = baseRepository.httpApi;

                Single deleteCarts = privomexApiInterface != null ? privomexApiInterface.deleteCarts(token, shoppingCartId) : null;

                single = ExtensionsKt.applySchedulers(deleteCarts);
                if (single != null) {
                    // The success handler gets the Integer from source and the cart id together
                    // with the emitter and repository; the error handler gets only the emitter.
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new FunctionCallbackAdapter(new ApiCallbackFunction(num, shoppingCartId, singleEmitter, baseRepository, 0), 21), new FunctionCallbackAdapter(new ErrorHandler(singleEmitter, 0), 22));
                    single.subscribe(consumerSingleObserver);
                    // The caller-supplied CompositeDisposable tracks the observer so it can be
                    // disposed; a null one only skips tracking.
                    if (compositeDisposable != null) {
                        compositeDisposable.add(consumerSingleObserver);
                        return;
                    }
                    return;
                }
                return;

            case 1:
                baseRepository = (LocationSelectionRepository) this.first;

                token = (String) this.second;
                // Both third and source are Strings here, sent as latitude and then longitude to
                // getServingRestaurantCount.
                String locationLat = (String) this.third;
                String locationLng = (String) this.source;
                CompositeDisposable compositeDisposable3 = (CompositeDisposable) this.fourth;
                privomexApiInterface = baseRepository.httpApi;
                Single countSingle = ExtensionsKt.applySchedulers(privomexApiInterface != null ? privomexApiInterface.getServingRestaurantCount(token, locationLat, locationLng) : null);

                if (countSingle != null) {

                    ConsumerSingleObserver consumerSingleObserver2 = new ConsumerSingleObserver(new DispatchingCallback(new DispatchFunction(singleEmitter, baseRepository, 11), 8), new DispatchingCallback(new ErrorHandler(singleEmitter, 10), 9));
                    countSingle.subscribe(consumerSingleObserver2);

                    if (compositeDisposable3 != null) {
                        compositeDisposable3.add(consumerSingleObserver2);
                    }
                }
                return;

            default:

                VoucherVaultRepository voucherVaultRepository = (VoucherVaultRepository) this.first;

                token = (String) this.second;

                // This branch reads source and third as Integers for page number and page size, so
                // the slots must hold Integers, as the (Object, String, Integer, Object, Object,
                // int) constructor allows.
                Integer pageNumber = (Integer) this.source;
                Integer pageSize = (Integer) this.third;
                CompositeDisposable compositeDisposable4 = (CompositeDisposable) this.fourth;
                PrivomexApiInterface privomexApiInterface4 = voucherVaultRepository.httpApi;
                // The four nulls fill the endpoint's other parameters, so only token, page number
                // and page size are set.
                Single voucherVaultList = privomexApiInterface4 != null ? privomexApiInterface4.getVoucherVaultList(token, null, null, null, null, pageNumber, pageSize) : null;

                Single single4 = ExtensionsKt.applySchedulers(voucherVaultList);

                if (single4 != null) {

                    ConsumerSingleObserver consumerSingleObserver5 = new ConsumerSingleObserver(new CallbackDispatcher2(new ActionConsumer(singleEmitter, voucherVaultRepository, 0), 0), new CallbackDispatcher2(new CartResultHandler(singleEmitter, 17), 1));

                    single4.subscribe(consumerSingleObserver5);

                    if (compositeDisposable4 != null) {
                        compositeDisposable4.add(consumerSingleObserver5);
                        return;

                    }

                    return;
                }
                return;

            case 9:

                OrderHistoryRepository orderHistoryRepository = (OrderHistoryRepository) this.first;

                token = (String) this.second;
                String orderId = (String) this.third;
                // third holds the order id and source the action string, both sent unchanged to
                // doOrderBookmark.
                String action = (String) this.source;
                CompositeDisposable compositeDisposable5 = (CompositeDisposable) this.fourth;
                PrivomexApiInterface privomexApiInterface5 = orderHistoryRepository.httpApi;
                Single doOrderBookmark = privomexApiInterface5 != null ? privomexApiInterface5.doOrderBookmark(token, orderId, action) : null;

                Single single5 = ExtensionsKt.applySchedulers(doOrderBookmark);
                if (single5 != null) {

                    ConsumerSingleObserver consumerSingleObserver6 = new ConsumerSingleObserver(new CallbackDispatcher(new OrderHistoryResponseHandler(singleEmitter, orderHistoryRepository, 1), 28), new CallbackDispatcher(new ErrorEmitter(singleEmitter, 26), 29));

                    single5.subscribe(consumerSingleObserver6);
                    if (compositeDisposable5 != null) {
                        compositeDisposable5.add(consumerSingleObserver6);
                        return;

                    }

                    return;
                }
                return;

            case 2:

                StoreSearchRepository storeSearchRepository = (StoreSearchRepository) this.first;

                token = (String) this.second;
                // source supplies the vendor id and third the keyword for the autosuggest call.
                Integer vendorId = (Integer) this.source;

                String keyword = (String) this.third;
                CompositeDisposable compositeDisposable6 = (CompositeDisposable) this.fourth;

                PrivomexApiInterface privomexApiInterface2 = storeSearchRepository.httpApi;

                Single autoSuggestData = privomexApiInterface2 != null ? privomexApiInterface2.getAutoSuggestData(token, vendorId, keyword) : null;

                Single single2 = ExtensionsKt.applySchedulers(autoSuggestData);

                if (single2 != null) {

                    ConsumerSingleObserver consumerSingleObserver3 = new ConsumerSingleObserver(new ConsumerFunctionAdapter(new StoreSearchResponseMapper(singleEmitter, storeSearchRepository, 1), 9), new ConsumerFunctionAdapter(new ErrorHandler(singleEmitter, 27), 10));

                    single2.subscribe(consumerSingleObserver3);
                    if (compositeDisposable6 != null) {

                        compositeDisposable6.add(consumerSingleObserver3);
                        return;

                    }

                    return;

                }
                return;

            case 3:

                UniversalSearchRepository universalSearchRepository = (UniversalSearchRepository) this.first;
                token = (String) this.second;
                String searchKeyword = (String) this.third;
                Integer pageNo = (Integer) this.source;
                // The page size for universal search is fixed at 20, so callers choose only the
                // page number.
                Integer limit = 20;
                CompositeDisposable compositeDisposable7 = (CompositeDisposable) this.fourth;

                PrivomexApiInterface privomexApiInterface3 = universalSearchRepository.httpApi;
                Single universalSearchFood = privomexApiInterface3 != null ? privomexApiInterface3.getUniversalSearchFood(token, searchKeyword, pageNo, limit) : null;
                single = ExtensionsKt.applySchedulers(universalSearchFood);

                if (single != null) {
                    // Results go to UniversalSearchResponseMapper with the emitter and repository,
                    // and errors go to ErrorHandler with the same emitter.
                    ConsumerSingleObserver consumerSingleObserver4 = new ConsumerSingleObserver(new ConsumerFunctionAdapter(new UniversalSearchResponseMapper(singleEmitter, universalSearchRepository, 0), 11), new ConsumerFunctionAdapter(new ErrorHandler(singleEmitter, 28), 12));
                    single.subscribe(consumerSingleObserver4);
                    if (compositeDisposable7 != null) {
                        compositeDisposable7.add(consumerSingleObserver4);
                    }
                }
                return;
        }
    }
}
