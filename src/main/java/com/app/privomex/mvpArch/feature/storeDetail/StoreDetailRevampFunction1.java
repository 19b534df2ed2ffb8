/*
 * Routes a one-argument UI event to the store-detail activity, and the type code set at
 * construction decides both the argument's cast and the action. Codes 0, 2 and 4 forward a promo
 * link click, and codes 1 and 3 give the presenter an order-history view action for an Integer.
 * Code 5 reacts to a Boolean, and any other code selects a category by Integer. Each branch
 * returns Unit, and an argument of the wrong type for the code throws ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import android.view.View;

import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.model.restaurant.StorePromoLink;
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreDetailRevampFunction1 implements Function1 {
    // Selects which action on the activity runs
    public final int type;
    public final StoreDetailRevampActivity activity;

    public StoreDetailRevampFunction1(StoreDetailRevampActivity storeDetailRevampActivity, int type) {
        this.type = type;
        this.activity = storeDetailRevampActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                StorePromoLink link = (StorePromoLink) obj;
                this.activity.onPromoLinkClicked(link);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer integer = (Integer) obj;
                // The cast requires the activity's presenter to be a StoreDetailRevampPresenter.
                StoreDetailRevampPresenter presenter = (StoreDetailRevampPresenter) this.activity.getPresenter();
                presenter.runViewAction(new OrderHistoryViewAction(presenter, integer, true, 2));
                return Unit.INSTANCE;
            }
            case 2: {
                StorePromoLink link = (StorePromoLink) obj;
                this.activity.onPromoLinkClicked(link);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer integer = (Integer) obj;
                StoreDetailRevampPresenter presenter = (StoreDetailRevampPresenter) this.activity.getPresenter();
                // Matches code 1 except that it passes false instead of true as the boolean flag.
                presenter.runViewAction(new OrderHistoryViewAction(presenter, integer, false, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                StorePromoLink link = (StorePromoLink) obj;
                this.activity.onPromoLinkClicked(link);
                return Unit.INSTANCE;
            }
            case 5:
                // Only true triggers the error path and false does nothing. A null argument throws
                // NullPointerException when it is unboxed.
                if ((Boolean) obj) {
                    ActivityStoreDetailRevampBinding binding = this.activity.getBinding();
                    if (binding != null) {
                        // The progress view is hidden only when both the binding and the view
                        // exist, but the error message is shown either way.
                        View progressView = binding.progressView;
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }
                    this.activity.showErrorMessage(2132018212);
                } else {
                }
                return Unit.INSTANCE;
            // The default branch covers every code above 5 and any negative code.
            default: {
                Integer integer = (Integer) obj;
                this.activity.selectCategory(integer);
                return Unit.INSTANCE;
            }
        }
    }
}
