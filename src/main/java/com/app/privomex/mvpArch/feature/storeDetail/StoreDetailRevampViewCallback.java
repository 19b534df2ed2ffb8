/*
 * Turns a success or failure result into calls on the store-detail revamp view, with the type code
 * choosing the reaction. Code 0 takes a List and code 1 a Throwable, yet neither uses its value,
 * and both make the same two calls, showContent then showProgress. Codes 2 and 3 and every code
 * above 4 pair the Throwable's message with showProgress, in differing order. Code 4 shows the
 * message and then the error state.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BaseView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreDetailRevampViewCallback implements Function1<Object, Unit> {
    // Selects how the view reacts to the result
    public final int type;
    public final StoreDetailRevampView view;

    public StoreDetailRevampViewCallback(StoreDetailRevampView storeDetailRevampView, int type) {
        this.type = type;
        this.view = storeDetailRevampView;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                StoreDetailRevampView storeDetailRevampView = this.view;
                storeDetailRevampView.showContent();
                storeDetailRevampView.showProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                StoreDetailRevampView storeDetailRevampView = this.view;
                storeDetailRevampView.showContent();
                storeDetailRevampView.showProgress();
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                BaseView baseView = this.view;
                baseView.showProgress();
                // A Throwable with no message passes null to showMessage.
                baseView.showMessage(throwable.getMessage());
                return Unit.INSTANCE;
            }
            case 3: {
                // Code 3 shows the message before calling showProgress, whereas code 2 calls
                // showProgress first.
                String message = ((Throwable) obj).getMessage();
                BaseView baseView = this.view;
                baseView.showMessage(message);
                baseView.showProgress();
                return Unit.INSTANCE;
            }
            case 4: {
                String message = ((Throwable) obj).getMessage();
                StoreDetailRevampView storeDetailRevampView = this.view;
                storeDetailRevampView.showMessage(message);
                // This is the only branch that calls showError, and it does not call showProgress.
                storeDetailRevampView.showError();
                return Unit.INSTANCE;
            }
            default: {
                // Any code outside 0 to 4 behaves exactly like code 2.
                Throwable throwable = (Throwable) obj;
                BaseView baseView = this.view;
                baseView.showProgress();
                baseView.showMessage(throwable.getMessage());
                return Unit.INSTANCE;
            }
        }
    }
}
