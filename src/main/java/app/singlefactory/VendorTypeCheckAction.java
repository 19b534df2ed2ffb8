/*
 * Starts a vendor lookup for one vendor id and coordinate pair on behalf of one of three detail
 * screens, selected by kind. Each branch casts the stored BasePresenter and the view to its
 * screen's types and stops when the view reports offline. Otherwise it flat-maps the presenter's
 * context Single into a RestaurantSingleFactory whose variant equals the branch (0, 1 or 2). The
 * prepared Single is subscribed with success and error handlers bound to the same view, and the
 * observer is added to the presenter's disposables when that container exists.
 */
package app.singlefactory;

import R.ListenerAdapter;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter;
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchCallback;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailViewAction;
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerPresenter;
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

import app.cart.handler.CallbackDispatcher2;

import app.restaurant.handlers.RestaurantViewResultHandler;

/**
 * {@link MvpBasePresenter.ViewAction} that, when the view reports it is online, looks up the vendor
 * for the given id and coordinates and hands the result to the view.
 *
 * kind 0 -> VendorTypeCheckerPresenter
 * kind 1 -> StoreDetailFragmentPresenter
 * otherwise -> RestaurantDetailPresenter
 */
public final class VendorTypeCheckAction implements MvpBasePresenter.ViewAction {
    /**
     * Must agree with the presenter's runtime class; the default branch covers every value other
     * than 0 and 1.
     */
    public final int kind;
    public final BasePresenter presenter;
    /**
     * Passed unchanged, together with latitude and longitude, into RestaurantSingleFactory; none
     * of them is checked here.
     */
    public final String vendorId;
    public final double latitude;
    public final double longitude;

    public VendorTypeCheckAction(BasePresenter presenter, String vendorId, double latitude, double longitude, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.vendorId = vendorId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run(Object mvpView) {
        switch (kind) {
            case 0: {
                VendorTypeCheckerPresenter vendorTypeCheckerPresenter = (VendorTypeCheckerPresenter) this.presenter;
                VendorTypeCheckerView vendorTypeCheckerView = (VendorTypeCheckerView) mvpView;
                // Only this branch hides progress before the online check, so an offline
                // vendor-type checker still loses its progress indicator while the other two
                // screens keep theirs.
                vendorTypeCheckerView.hideProgress();
                if (vendorTypeCheckerView.isOnline()) {
                    vendorTypeCheckerView.hideProgress();
                    // The lookup built by RestaurantSingleFactory runs only after
                    // createContextSingle emits, since SingleFlatMap subscribes to the mapped
                    // Single on that value; a failing context Single skips the lookup and reaches
                    // the error handler directly.
                    Single single = ExtensionsKt.prepareSingle(new SingleFlatMap(vendorTypeCheckerPresenter.createContextSingle(), new ListenerAdapter(new RestaurantSingleFactory(vendorTypeCheckerPresenter, this.vendorId, this.latitude, this.longitude, 0), 15)));
                    // When prepareSingle returns null, nothing is subscribed and the view gets
                    // neither callback.
                    if (!(single == null)) {
                        // VendorTypeCheckCallback kind 0 turns the returned list into navigation,
                        // and kind 1 reports the error message; both call back into the same view.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver(new ListenerAdapter(new VendorTypeCheckCallback(vendorTypeCheckerView, 0), 16), new ListenerAdapter(new VendorTypeCheckCallback(vendorTypeCheckerView, 1), 17));
                        single.subscribe(observer);
                        CompositeDisposable compositeDisposable = vendorTypeCheckerPresenter.disposables;
                        // Without a disposables container the observer is subscribed but not added
                        // anywhere.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(observer);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                StoreDetailFragmentPresenter storeDetailFragmentPresenter = (StoreDetailFragmentPresenter) this.presenter;
                StoreDetailFragmentView storeDetailFragmentView = (StoreDetailFragmentView) mvpView;
                if (storeDetailFragmentView.isOnline()) {
                    storeDetailFragmentView.hideProgress();
                    // Same sequence as the vendor-type branch, with DispatchCallback adapting the
                    // factory and the view handlers.
                    Single single2 = ExtensionsKt.prepareSingle(new SingleFlatMap(storeDetailFragmentPresenter.createContextSingle(), new DispatchCallback(new RestaurantSingleFactory(storeDetailFragmentPresenter, this.vendorId, this.latitude, this.longitude, 1), 7)));
                    if (!(single2 == null)) {
                        // StoreDetailViewAction is bound to this fragment view for both the result
                        // path and the error path.
                        ConsumerSingleObserver observer2 = new ConsumerSingleObserver(new DispatchCallback(new StoreDetailViewAction(storeDetailFragmentView, 4), 8), new DispatchCallback(new StoreDetailViewAction(storeDetailFragmentView, 5), 9));
                        single2.subscribe(observer2);
                        CompositeDisposable compositeDisposable2 = storeDetailFragmentPresenter.disposables;
                        if (compositeDisposable2 != null) {
                            compositeDisposable2.add(observer2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                RestaurantDetailPresenter restaurantDetailPresenter = (RestaurantDetailPresenter) this.presenter;
                RestaurantDetailView restaurantDetailView = (RestaurantDetailView) mvpView;
                if (restaurantDetailView.isOnline()) {
                    restaurantDetailView.hideProgress();
                    // CallbackDispatcher2 adapts the factory and both result handlers for the
                    // restaurant screen, as the other branches do with their own adapters.
                    Single single3 = ExtensionsKt.prepareSingle(new SingleFlatMap(restaurantDetailPresenter.createContextSingle(), new CallbackDispatcher2(new RestaurantSingleFactory(restaurantDetailPresenter, this.vendorId, this.latitude, this.longitude, 2), 22)));
                    if (!(single3 == null)) {
                        // Both outcomes land in RestaurantViewResultHandler on the same restaurant
                        // view, with one instance for the result and one for the error.
                        ConsumerSingleObserver observer3 = new ConsumerSingleObserver(new CallbackDispatcher2(new RestaurantViewResultHandler(restaurantDetailView, 9), 23), new CallbackDispatcher2(new RestaurantViewResultHandler(restaurantDetailView, 10), 5));
                        single3.subscribe(observer3);
                        CompositeDisposable compositeDisposable3 = restaurantDetailPresenter.disposables;
                        if (compositeDisposable3 != null) {
                            compositeDisposable3.add(observer3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
