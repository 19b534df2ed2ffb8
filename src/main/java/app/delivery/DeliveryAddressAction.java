/*
 * Runs one of two address requests against a delivery-address view when the presenter hands the
 * view to this action. Each branch builds an RxJava Single, applies the project's scheduler
 * extension, subscribes a ConsumerSingleObserver that routes success and error to callbacks bound
 * to the view, and adds that observer to the presenter's CompositeDisposable so disposing the
 * composite cancels it. kind 0 reads from the address repository; every other value, not only 1,
 * takes the default branch.
 */
package app.delivery;

import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter;
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressView;
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.cart.handler.CallbackDispatcher;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class DeliveryAddressAction<V extends MvpView> implements MvpBasePresenter.ViewAction<V> {
    // Selects which request run() starts on the view
    public final int kind;
    public final ManageDeliveryAddressPresenter presenter;

    /**
     * The presenter is kept and read at run time; for kind 0 its manageDeliveryAddressInteractor
     * must be non-null or run throws NullPointerException.
     */
    public DeliveryAddressAction(ManageDeliveryAddressPresenter manageDeliveryAddressPresenter, int n) {
        this.presenter = manageDeliveryAddressPresenter;
        this.kind = n;
    }

    @Override
    public final void run(V viewObj) {
        switch (kind) {
            // Hides the progress indicator first, then chains the context Single into the address
            // query through SingleFlatMap, so the query starts only after the context Single emits
            // its value.
            default: {
                ManageDeliveryAddressView view = (ManageDeliveryAddressView) viewObj;
                view.hideProgress();

                SingleCreate singleCtx = presenter.createContextSingle();
                ManageAddressQuery cb = new ManageAddressQuery(presenter, 1);
                Single result = new SingleFlatMap(singleCtx, new MultiCallback(cb, 0));

                result = ExtensionsKt.applySchedulers(result);
                // A null from applySchedulers skips subscribing, so neither callback runs and
                // nothing is added to disposables.
                if (result != null) {
                    ManageAddressCallback onSuccess = new ManageAddressCallback(view, 5);
                    MultiCallback onSuccessWrapper = new MultiCallback(onSuccess, 1);
                    ManageAddressCallback onError = new ManageAddressCallback(view, 0);
                    CallbackDispatcher onErrorWrapper = new CallbackDispatcher(onError, 21);
                    // ConsumerSingleObserver is itself a Disposable, which is why the same object
                    // is both subscribed and added to the composite.
                    ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onSuccessWrapper, onErrorWrapper);

                    result.subscribe(disposable);
                    // The subscription starts before it is tracked; when disposables is null the
                    // request still runs but cannot be cancelled through the presenter.
                    CompositeDisposable d = presenter.disposables;
                    if (d != null) {
                        d.add(disposable);
                    }
                }

                return;
            }
            // Unlike the default branch, this one leaves progress as it is and starts from the
            // repository through SingleCreate, so the source runs only once something subscribes.
            case 0: {
                ManageDeliveryAddressView view = (ManageDeliveryAddressView) viewObj;

                ManageDeliveryAddressRepository repository = presenter.manageDeliveryAddressInteractor.addressRepository;

                Single result = new SingleCreate<>(new ManageAddressSource(repository, 20));
                result = ExtensionsKt.applySchedulers(result);
                if (result != null) {
                    ManageAddressCallback onSuccess = new ManageAddressCallback(view, 3);
                    // Both callbacks here go through CallbackDispatcher, while the default branch
                    // sends success through MultiCallback.
                    CallbackDispatcher onSuccessWrapper = new CallbackDispatcher(onSuccess, 28);
                    ManageAddressCallback onError = new ManageAddressCallback(view, 4);
                    CallbackDispatcher onErrorWrapper = new CallbackDispatcher(onError, 29);
                    ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onSuccessWrapper, onErrorWrapper);

                    result.subscribe(disposable);
                    CompositeDisposable d = presenter.disposables;
                    if (d != null) {
                        d.add(disposable);
                    }
                }
                return;
            }
        }
    }
}
