/*
 * Delivers store-menu results to a StoreMenuView, and caseIndex fixes both the handler and the
 * argument's type. Index 0 takes a GeneralSuccessResponse, 3 a FoodItemsDto and 6 a
 * StoreProductResponse, while 1, 2, 4, 5 and the default take a Throwable. The error branches
 * clean up differently: 1, 2 and 5 hide loading and then show progress, while 4 and the default
 * only hide loading.
 */
package app.storemenu;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.restaurant.FoodItemsDto;
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreMenuViewCallback
implements Function1 {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuView view;

    public StoreMenuViewCallback(StoreMenuView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        StoreMenuView storeMenuView = view;
        switch (caseIndex) {
            case 0: {
                GeneralSuccessResponse response = (GeneralSuccessResponse) value;
                storeMenuView.makeFoodFavouriteUnFavouriteSuccess(response);
                storeMenuView.hideLoading();
                storeMenuView.showProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Throwable) value).getMessage();
                // This failure shows an empty state instead of any message.
                storeMenuView.showEmptyState();
                storeMenuView.hideLoading();
                storeMenuView.showProgress();
                return Unit.INSTANCE;
            }
            case 2: {
                String message = ((Throwable) value).getMessage();
                storeMenuView.showMessage(message);
                storeMenuView.hideLoading();
                storeMenuView.showProgress();
                return Unit.INSTANCE;
            }
            case 3:
                storeMenuView.showFoodItemDetails((FoodItemsDto) value);
                return Unit.INSTANCE;
            case 4: {
                // Loading is hidden before the message here, while 2 and 5 show the message first.
                Throwable throwable = (Throwable) value;
                storeMenuView.hideLoading();
                storeMenuView.showMessage(throwable.getMessage());
                return Unit.INSTANCE;
            }
            case 5: {
                String message = ((Throwable) value).getMessage();
                storeMenuView.showMessage(message);
                storeMenuView.hideLoading();
                storeMenuView.showProgress();
                return Unit.INSTANCE;
            }
            case 6:
                // The products response is passed on whole, with no change to loading or progress.
                storeMenuView.showStoreProducts((StoreProductResponse) value);
                return Unit.INSTANCE;
            // Reached by index 7 and above, this branch differs from 2 and 5 only by not calling
            // showProgress afterwards.
            default: {
                String message = ((Throwable) value).getMessage();
                storeMenuView.showMessage(message);
                storeMenuView.hideLoading();
                return Unit.INSTANCE;
            }
        }
    }
}
