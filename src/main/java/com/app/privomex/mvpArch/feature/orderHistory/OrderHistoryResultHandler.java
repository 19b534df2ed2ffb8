/*
 * A one-argument callback that passes a request outcome to an OrderHistoryView and returns Unit.
 * Branch 0 takes a GeneralSuccessResponse and shows it as a success message. Branch 1 shows the
 * Throwable's message as a warning toast, and every other branch shows it as a retry error. Each
 * branch calls showProgress before reporting.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import com.app.foodmandu.model.response.GeneralSuccessResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Delivers a request result to the order history view, selected by branch.
public final class OrderHistoryResultHandler implements Function1 {

    public final int branch;
    public final OrderHistoryView view;


    public OrderHistoryResultHandler(final OrderHistoryView view, final int branch) {
        this.branch = branch;
        this.view = view;
    }

    @Override
    public final Object invoke(final Object result) {
        // OrderHistoryViewAction builds this with 0 for success and 1 for failure, so the
        // retry-error branch is not used on that path.
        switch (branch) {
            case 0: {
                // Success branch
                GeneralSuccessResponse successResponse = (GeneralSuccessResponse) result;
                final OrderHistoryView view = this.view;
                view.showProgress();
                view.showSuccessMessage(successResponse);
                return Unit.INSTANCE;
            }
            case 1: {
                // Error branch
                Throwable throwable = (Throwable) result;
                final OrderHistoryView view = this.view;
                view.showProgress();
                // getMessage() may be null, and that null goes straight to the view.
                view.showWarningToast(throwable.getMessage());
                return Unit.INSTANCE;
            }
            case 2:
            default: {
                // Error branch
                Throwable throwable = (Throwable) result;
                final OrderHistoryView view = this.view;
                view.showProgress();
                view.showRetryError(throwable.getMessage());
                return Unit.INSTANCE;
            }
        }
    }


}
