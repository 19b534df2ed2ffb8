/*
 * Runs an action against the delete-account view, with the type field picking the branch. Type 0
 * ignores the view: it applies schedulers to a Single built from SyneVikCallable(8) and subscribes
 * with result handlers. Every other type hides progress, then chains the presenter's context
 * Single into a presenter-bound dispatcher step. The outcome is routed to view callbacks, and the
 * subscription is stored in the presenter's disposables.
 */
package app.deleteaccount.actions;

import app.cart.handler.CallbackDispatcher;
import app.callbacks.LambdaDispatcher;
import app.callbacks.MultiplexedListener;
import app.callbacks4.ResultMapper;
import app.callbacks.SyneVikCallable;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountPresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

final public class DeleteAccountViewAction implements MvpBasePresenter.ViewAction<DeleteAccountView> {

   public final int type;

   public final DeleteAccountPresenter presenter;

   public DeleteAccountViewAction(DeleteAccountPresenter deleteAccountPresenter, int i) {
      this.type = i;
      this.presenter = deleteAccountPresenter;
   }

   @Override
   public final void run(DeleteAccountView deleteAccountView) {
      switch (type) {
         case 0: {
            // This request is not tracked by the presenter's disposables
            Single single = ExtensionsKt.applySchedulers(new SingleCreate<>(new SyneVikCallable(8)));
            // If applySchedulers yields null, nothing is subscribed and the request never runs.
            if (single != null) {
               // ConsumerSingleObserver takes the success consumer first and the error consumer
               // second.
               single.subscribe(new ConsumerSingleObserver<>(
                  new MultiplexedListener(new ResultMapper(7), 10),
                  new CallbackDispatcher(new ResultMapper(8), 14)));
            }
            break;
         }
         default: {
            // Progress is hidden before the request starts, not when it finishes.
            deleteAccountView.hideProgress();
            BasePresenter basePresenter = presenter;
            SingleCreate create = basePresenter.createContextSingle();
            // SingleFlatMap waits for the context Single to succeed, then passes its value through
            // the dispatcher to get the next Single. An error from the context Single skips that
            // step and reaches the error callback.
            Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(create,
               new CallbackDispatcher(new LambdaDispatcher(basePresenter, 14), 11)));
            if (single != null) {
               ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                  new CallbackDispatcher(new DeleteAccountViewCallback(deleteAccountView, 1), 12),
                  new CallbackDispatcher(new DeleteAccountViewCallback(deleteAccountView, 2), 13));
               single.subscribe(observer);
               // The observer is itself a Disposable, so adding it lets the presenter cancel the
               // request; if disposables is null the subscription stays untracked.
               CompositeDisposable disposables = basePresenter.disposables;
               if (disposables != null) {
                  disposables.add(observer);
               }
            }
            break;
         }
      }


   }
}
