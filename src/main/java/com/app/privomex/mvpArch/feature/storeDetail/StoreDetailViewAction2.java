/*
 * Runs one asynchronous request against the attached view, for the presenter/view pair picked by
 * kind. Cases 0 and 1 are the store-detail page and its fragment, and they carry a FoodCart. Cases
 * 2, 3 and 4 and the default are the all, general, offers and order notification screens, and they
 * carry an Integer. Every branch takes the presenter's context Single, flatMaps it through a
 * branch-specific function, converts it with ExtensionsKt.asSingle, subscribes a
 * ConsumerSingleObserver whose success and error consumers are bound to the view, and then
 * registers that observer with the presenter's CompositeDisposable.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationPresenter;
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView;
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationPresenter;
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView;
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationPresenter;
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView;
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationPresenter;
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView;
import com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailResultConsumer;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRxAdapter;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import app.callbacks.AppInfoHandler;
import app.callbacks4.ResultMapper;
import app.delivery.MultiCallback;
import app.listeners.ViewUpdateAction;
import mappers.AppInfoMapper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

// kind selects which presenter/view pair the request is run for.
public final class StoreDetailViewAction2 implements MvpBasePresenter.ViewAction<MvpView> {
   /**
    * 0 is the store page, 1 the store fragment, 2 all, 3 general and 4 offers notifications; any
    * other value, negative ones included, falls to the order-notification default.
    */
   public final int kind;
   /**
    * run casts this to the concrete presenter for kind, so a presenter of the wrong class throws
    * ClassCastException when the action runs.
    */
   public final BasePresenter presenter;
   /**
    * Passed unchanged to every branch's handler and callbacks; it is never read or changed here.
    */
   public final Integer number;
   /**
    * Holds a FoodCart for kinds 0 and 1 and an Integer for the others. run casts it without a
    * check, so the constructor used must match kind.
    */
   public final Object payload;
   /**
    * In kinds 0 and 1, true makes run call hideProgress before the request starts. In every branch
    * it is also passed on to the success callback.
    */
   public final boolean flag;

   /**
    * Constructor for the cart kinds 0 and 1, which stores the FoodCart as payload.
    */
   public StoreDetailViewAction2(boolean flag, BasePresenter presenter, FoodCart cart, Integer number, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.presenter = presenter;
      this.payload = cart;
      this.number = number;
   }

   /**
    * Constructor for the notification kinds, which stores an Integer as payload; the FoodCart
    * branches would fail to cast it.
    */
   public StoreDetailViewAction2(BasePresenter presenter, Integer number, Integer payload, boolean flag, int kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.number = number;
      this.payload = payload;
      this.flag = flag;
   }

   /**
    * Called with the attached view; each branch casts view to the screen type its kind expects.
    */
   @Override
   public final void run(MvpView view) {
      switch(this.kind) {
      case 0:
         StoreDetailRevampPresenter revampPresenter = (StoreDetailRevampPresenter)this.presenter;
         FoodCart revampCart = (FoodCart)this.payload;
         byte errorKind = 22;
         StoreDetailRevampView revampView = (StoreDetailRevampView)view;
         boolean revampFlag = this.flag;
         // hideProgress runs synchronously here, before the Single is built or subscribed.
         if(revampFlag) {
            revampView.hideProgress();
         }

         // The context Single is the source, so revampMapper runs only after it emits; an error
         // from it skips the mapper and goes to revampOnError.
         SingleCreate revampContext = revampPresenter.createContextSingle();
         // The mapper holds the flag, view, presenter and cart, so the flatMap step can use all
         // four once the context is ready.
         StoreDetailFlatMapper revampMapper = new StoreDetailFlatMapper(revampFlag, revampView, revampPresenter, revampCart);
         CallbackDispatcher revampFlatMapFunction = new CallbackDispatcher(revampMapper, 23);
         SingleFlatMap revampFlatMap = new SingleFlatMap(revampContext, revampFlatMapFunction);
         Single revampSingle = ExtensionsKt.asSingle(revampFlatMap);
         // When asSingle gives null, nothing is subscribed or registered and the action ends
         // silently.
         if(revampSingle != null) {
            StoreDetailRevampDataCallback revampCallbacks = new StoreDetailRevampDataCallback(0, revampView, this.number, revampFlag); // the basket changed: the page's cart bar follows
            StoreDetailRxAdapter revampOnSuccess = new StoreDetailRxAdapter(revampCallbacks, 13);
            ResultMapper errorMapper = new ResultMapper(errorKind);
            DialogCancelListener revampOnError = new DialogCancelListener(errorMapper, 1);
            ConsumerSingleObserver revampObserver = new ConsumerSingleObserver(revampOnSuccess, revampOnError);
            // Subscribing starts the chain; success goes to the data callback through
            // revampOnSuccess, and failure goes to the DialogCancelListener wrapping a
            // ResultMapper.
            revampSingle.subscribe(revampObserver);
            CompositeDisposable revampDisposables = revampPresenter.disposables;
            // The observer is registered only when the presenter's set exists; disposing that set
            // disposes the observer, and after that neither consumer is called.
            if(revampDisposables != null) {
               revampDisposables.add(revampObserver);
            }
         }
         break;
      // Same chain shape as case 0, but the flatMap step is a DispatchFunction bound to the
      // fragment presenter and cart, and errors go to a StoreDetailResultConsumer on the fragment
      // view.
      case 1:
         StoreDetailRevampFragmentPresenter fragmentPresenter = (StoreDetailRevampFragmentPresenter)this.presenter;
         FoodCart fragmentCart = (FoodCart)this.payload;
         StoreDetailRevampFragmentView fragmentView = (StoreDetailRevampFragmentView)view;
         boolean fragmentFlag = this.flag;
         if(fragmentFlag) {
            fragmentView.hideProgress();
         }

         SingleCreate fragmentContext = fragmentPresenter.createContextSingle();
         DispatchFunction cartFunction = new DispatchFunction(fragmentPresenter, fragmentCart, 2);
         StoreDetailRxAdapter fragmentFlatMapFunction = new StoreDetailRxAdapter(cartFunction, 12);
         SingleFlatMap fragmentFlatMap = new SingleFlatMap(fragmentContext, fragmentFlatMapFunction);
         Single fragmentSingle = ExtensionsKt.asSingle(fragmentFlatMap);
         if(fragmentSingle != null) {
            // Unlike case 0, this callback also gets the cart, together with the flag, view and
            // number.
            StoreDetailRevampDataCallback dataCallback = new StoreDetailRevampDataCallback(fragmentFlag, fragmentView, this.number, fragmentCart);
            StoreDetailRxAdapter fragmentOnSuccess = new StoreDetailRxAdapter(dataCallback, 13);
            StoreDetailResultConsumer resultConsumer = new StoreDetailResultConsumer(fragmentView, 7);
            StoreDetailRxAdapter fragmentOnError = new StoreDetailRxAdapter(resultConsumer, 14);
            ConsumerSingleObserver fragmentObserver = new ConsumerSingleObserver(fragmentOnSuccess, fragmentOnError);
            fragmentSingle.subscribe(fragmentObserver);
            CompositeDisposable fragmentDisposables = fragmentPresenter.disposables;
            if(fragmentDisposables != null) {
               fragmentDisposables.add(fragmentObserver);
            }
         }
         break;
      // Notification branches never call hideProgress; flag reaches only the success
      // ViewUpdateAction.
      case 2:
         AllNotificationPresenter allPresenter = (AllNotificationPresenter)this.presenter;
         Integer allPayload = (Integer)this.payload;
         byte allKind = 16;
         AllNotificationView allView = (AllNotificationView)view;
         SingleCreate allContext = allPresenter.createContextSingle();
         Integer allNumber = this.number;
         // The handler gets the presenter, a per-screen byte code, number and payload, and runs
         // inside the flatMap once the context emits.
         AppInfoHandler allHandler = new AppInfoHandler(allPresenter, allKind, allNumber, allPayload);
         MultiCallback allFlatMapFunction = new MultiCallback(allHandler, 12);
         SingleFlatMap allFlatMap = new SingleFlatMap(allContext, allFlatMapFunction);
         Single allSingle = ExtensionsKt.asSingle(allFlatMap);
         if(allSingle != null) {
            ViewUpdateAction allUpdate = new ViewUpdateAction(4, allView, allNumber, this.flag);
            MultiCallback allOnSuccess = new MultiCallback(allUpdate, 13);
            // The error function is given number, the view and the same code the handler got (16).
            DispatchFunction allErrorFunction = new DispatchFunction(allNumber, allView, allKind);
            MultiCallback allOnError = new MultiCallback(allErrorFunction, 14);
            ConsumerSingleObserver allObserver = new ConsumerSingleObserver(allOnSuccess, allOnError);
            allSingle.subscribe(allObserver);
            CompositeDisposable allDisposables = allPresenter.disposables;
            if(allDisposables != null) {
               allDisposables.add(allObserver);
            }
         }
         break;
      // Same shape as case 2 for the general screen, with its own wrapper modes (18, 19, 20) and
      // ViewUpdateAction mode 5.
      case 3:
         GeneralNotificationPresenter generalPresenter = (GeneralNotificationPresenter)this.presenter;
         Integer generalPayload = (Integer)this.payload;
         byte generalKind = 18;
         GeneralNotificationView generalView = (GeneralNotificationView)view;
         SingleCreate generalContext = generalPresenter.createContextSingle();
         Integer generalNumber = this.number;
         AppInfoHandler generalHandler = new AppInfoHandler(generalPresenter, generalKind, generalNumber, generalPayload);
         MultiCallback generalFlatMapFunction = new MultiCallback(generalHandler, 18);
         SingleFlatMap generalFlatMap = new SingleFlatMap(generalContext, generalFlatMapFunction);
         Single generalSingle = ExtensionsKt.asSingle(generalFlatMap);
         if(generalSingle != null) {
            ViewUpdateAction generalUpdate = new ViewUpdateAction(5, generalView, generalNumber, this.flag);
            MultiCallback generalOnSuccess = new MultiCallback(generalUpdate, 19);
            // Here the error function gets 17, while the handler above got generalKind (18).
            DispatchFunction generalErrorFunction = new DispatchFunction(generalNumber, generalView, 17);
            MultiCallback generalOnError = new MultiCallback(generalErrorFunction, 20);
            ConsumerSingleObserver generalObserver = new ConsumerSingleObserver(generalOnSuccess, generalOnError);
            generalSingle.subscribe(generalObserver);
            CompositeDisposable generalDisposables = generalPresenter.disposables;
            if(generalDisposables != null) {
               generalDisposables.add(generalObserver);
            }
         }
         break;
      // Same shape again for the offers screen, with wrapper modes 24, 25, 26 and ViewUpdateAction
      // mode 6.
      case 4:
         OffersNotificationPresenter offersPresenter = (OffersNotificationPresenter)this.presenter;
         Integer offersPayload = (Integer)this.payload;
         byte offersKind = 20;
         OffersNotificationView offersView = (OffersNotificationView)view;
         SingleCreate offersContext = offersPresenter.createContextSingle();
         Integer offersNumber = this.number;
         AppInfoHandler offersHandler = new AppInfoHandler(offersPresenter, offersKind, offersNumber, offersPayload);
         MultiCallback offersFlatMapFunction = new MultiCallback(offersHandler, 24);
         SingleFlatMap offersFlatMap = new SingleFlatMap(offersContext, offersFlatMapFunction);
         Single offersSingle = ExtensionsKt.asSingle(offersFlatMap);
         if(offersSingle != null) {
            ViewUpdateAction offersUpdate = new ViewUpdateAction(6, offersView, offersNumber, this.flag);
            MultiCallback offersOnSuccess = new MultiCallback(offersUpdate, 25);
            DispatchFunction offersErrorFunction = new DispatchFunction(offersNumber, offersView, 19);
            MultiCallback offersOnError = new MultiCallback(offersErrorFunction, 26);
            ConsumerSingleObserver offersObserver = new ConsumerSingleObserver(offersOnSuccess, offersOnError);
            offersSingle.subscribe(offersObserver);
            CompositeDisposable offersDisposables = offersPresenter.disposables;
            if(offersDisposables != null) {
               offersDisposables.add(offersObserver);
            }
         }
         break;
      // Every kind not matched above comes here. The order screen wraps its flatMap, success and
      // error functions in AppInfoMapper with modes 0, 1 and 2, where the other notification
      // branches use MultiCallback.
      default:
         OrderNotificationPresenter orderPresenter = (OrderNotificationPresenter)this.presenter;
         Integer orderPayload = (Integer)this.payload;
         byte orderKind = 22;
         OrderNotificationView orderView = (OrderNotificationView)view;
         SingleCreate orderContext = orderPresenter.createContextSingle();
         Integer orderNumber = this.number;
         AppInfoHandler orderHandler = new AppInfoHandler(orderPresenter, orderKind, orderNumber, orderPayload);
         AppInfoMapper orderFlatMapFunction = new AppInfoMapper(orderHandler, 0);
         SingleFlatMap orderFlatMap = new SingleFlatMap(orderContext, orderFlatMapFunction);
         Single orderSingle = ExtensionsKt.asSingle(orderFlatMap);
         if(orderSingle != null) {
            ViewUpdateAction orderUpdate = new ViewUpdateAction(7, orderView, orderNumber, this.flag);
            AppInfoMapper orderOnSuccess = new AppInfoMapper(orderUpdate, 1);
            DispatchFunction orderErrorFunction = new DispatchFunction(orderNumber, orderView, 20);
            AppInfoMapper orderOnError = new AppInfoMapper(orderErrorFunction, 2);
            ConsumerSingleObserver orderObserver = new ConsumerSingleObserver(orderOnSuccess, orderOnError);
            orderSingle.subscribe(orderObserver);
            CompositeDisposable orderDisposables = orderPresenter.disposables;
            // As in the other branches, the observer is added only when the presenter's set is
            // non-null.
            if(orderDisposables != null) {
               orderDisposables.add(orderObserver);
            }
         }
      }

   }
}
