/*
 * Starts one of two presenter requests for a StoreDetailFragmentView, but only while the view
 * reports it is online. Kind 0 builds the token function in mode 0 and reports through view
 * actions 2 and 3; any other kind uses mode 1 and actions 8 and 9. Each request takes the
 * presenter's context Single, flatMaps it through a PresenterTokenFunction, subscribes a
 * ConsumerSingleObserver, and registers that observer with the presenter's CompositeDisposable.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class StoreDetailLoadAction implements MvpBasePresenter.ViewAction<MvpView> {
   public final int kind;
   public final StoreDetailFragmentPresenter presenter;

   public StoreDetailLoadAction(StoreDetailFragmentPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void run(MvpView view) {
      int kind = this.kind;
      // The cast comes before the switch, so a view of the wrong type throws even when it is
      // offline.
      StoreDetailFragmentView fragmentView = (StoreDetailFragmentView)view;
      StoreDetailFragmentPresenter presenter;
      StoreDetailViewAction successAction;
      StoreDetailViewAction errorAction;
      switch(kind) {
      case 0:
         // When the view is offline, nothing happens: no hideProgress call and no request.
         if(fragmentView.isOnline()) {
            fragmentView.hideProgress();
            presenter = this.presenter;
            SingleCreate firstContext = presenter.createContextSingle();
            // The token function runs inside the flatMap after the context emits; the
            // DispatchCallback modes (4, 5, 6) choose its role as flatMap, success or error
            // wrapper.
            PresenterTokenFunction firstTokenFunction = new PresenterTokenFunction(presenter, 0);
            DispatchCallback firstFlatMapFunction = new DispatchCallback(firstTokenFunction, 4);
            SingleFlatMap firstFlatMap = new SingleFlatMap(firstContext, firstFlatMapFunction);
            Single firstSingle = ExtensionsKt.asSingle(firstFlatMap);
            // When asSingle gives null, no observer is created or registered.
            if(firstSingle != null) {
               successAction = new StoreDetailViewAction(fragmentView, 2);
               DispatchCallback firstOnSuccess = new DispatchCallback(successAction, 5);
               errorAction = new StoreDetailViewAction(fragmentView, 3);
               DispatchCallback firstOnError = new DispatchCallback(errorAction, 6);
               ConsumerSingleObserver firstObserver = new ConsumerSingleObserver(firstOnSuccess, firstOnError);
               firstSingle.subscribe(firstObserver);
               CompositeDisposable firstDisposables = presenter.disposables;
               // The observer is registered only if the set exists; disposing the set stops the
               // view actions from running.
               if(firstDisposables != null) {
                  firstDisposables.add(firstObserver);
               }
            }
         }
         break;
      // Any kind other than 0 comes here, using mode 1 and wrapper modes 12, 13 and 14.
      default:
         if(fragmentView.isOnline()) {
            fragmentView.hideProgress();
            presenter = this.presenter;
            SingleCreate secondContext = presenter.createContextSingle();
            PresenterTokenFunction secondTokenFunction = new PresenterTokenFunction(presenter, 1);
            DispatchCallback secondFlatMapFunction = new DispatchCallback(secondTokenFunction, 12);
            SingleFlatMap secondFlatMap = new SingleFlatMap(secondContext, secondFlatMapFunction);
            Single secondSingle = ExtensionsKt.asSingle(secondFlatMap);
            if(secondSingle != null) {
               successAction = new StoreDetailViewAction(fragmentView, 8);
               DispatchCallback secondOnSuccess = new DispatchCallback(successAction, 13);
               errorAction = new StoreDetailViewAction(fragmentView, 9);
               DispatchCallback secondOnError = new DispatchCallback(errorAction, 14);
               ConsumerSingleObserver secondObserver = new ConsumerSingleObserver(secondOnSuccess, secondOnError);
               secondSingle.subscribe(secondObserver);
               CompositeDisposable secondDisposables = presenter.disposables;
               // As in case 0, the observer is tracked only when the presenter's set is non-null.
               if(secondDisposables != null) {
                  secondDisposables.add(secondObserver);
               }
            }
         }
      }

   }
}
