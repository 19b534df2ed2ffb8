/*
 * Turns one Kotlin single-argument callback type into several fragment actions, chosen by the int
 * type fixed at construction. Each branch casts the argument to the type it expects and either
 * calls the store detail fragment directly or builds a presenter action. Every path returns
 * Unit.INSTANCE, as a Kotlin Function1 used for a Unit-returning lambda must.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding;
import com.app.foodmandu.model.restaurant.StorePromoLink;
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Holds only the branch selector and the fragment, so one instance always runs the same branch.
 */
public final class StoreDetailCallback implements Function1 {
    public final int type;
    public final StoreDetailRevampFragment fragment;

    public StoreDetailCallback(StoreDetailRevampFragment storeDetailRevampFragment, int type) {
        this.type = type;
        this.fragment = storeDetailRevampFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 1, 3 and 6 all forward a StorePromoLink to handlePromoLink. Any value other than 0
        // to 6 falls to default, which differs from type 2 only in passing true instead of false
        // to OrderHistoryViewAction.
        switch (this.type) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException here.
                int intValue = (Integer) obj;
                StoreDetailRevampFragment fragment = this.fragment;
                // The coroutine runs on the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; the closure receives the fragment and the unboxed
                // value.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new StoreDetailRevampFragmentSetStoreCategoryClosure2x1(fragment, intValue));
                return Unit.INSTANCE;
            }
            case 1:
                this.fragment.handlePromoLink((StorePromoLink) obj);
                return Unit.INSTANCE;
            case 2: {
                Integer integer = (Integer) obj;
                StoreDetailRevampFragmentPresenter presenter = (StoreDetailRevampFragmentPresenter) this.fragment.getPresenter();
                presenter.runIfViewAttached(new OrderHistoryViewAction(presenter, integer, false, 3));
                return Unit.INSTANCE;
            }
            case 3:
                this.fragment.handlePromoLink((StorePromoLink) obj);
                return Unit.INSTANCE;
            case 4:
                // Only true acts; false leaves the loading view and cart untouched.
                if ((Boolean) obj) {
                    StoreDetailRevampFragment fragment = this.fragment;
                    FragmentStoreDetailRevampBinding binding = fragment.getBinding();
                    // getBinding can return null, so the loading layout is hidden only while a
                    // binding exists, but the cart message below is posted either way.
                    if (binding != null) {
                        View loadingView = binding.loadingLayout;
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                    fragment.postCartChanged(fragment.getString(2132018212));
                }
                return Unit.INSTANCE;
            case 5:
                // The Integer is passed on as is to select the matching tab.
                this.fragment.selectTab((Integer) obj);
                return Unit.INSTANCE;
            case 6:
                this.fragment.handlePromoLink((StorePromoLink) obj);
                return Unit.INSTANCE;
            default: {
                Integer integer = (Integer) obj;
                StoreDetailRevampFragmentPresenter presenter = (StoreDetailRevampFragmentPresenter) this.fragment.getPresenter();
                presenter.runIfViewAttached(new OrderHistoryViewAction(presenter, integer, true, 3));
                return Unit.INSTANCE;
            }
        }
    }
}
