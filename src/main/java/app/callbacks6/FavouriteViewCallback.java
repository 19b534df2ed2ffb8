/*
 * Forwards the results of favourites work to a StoreMenuFavouriteView, and caseIndex picks both
 * the handler and the expected type of the argument. Indexes 2, 4 and 7 pass a FoodItemsDto or a
 * List straight to the view, and 0 reports a GeneralSuccessResponse. Indexes 1, 3, 5, 6 and the
 * default treat the argument as a Throwable. Five of the nine branches call hideLoading followed
 * by showProgress.
 */
package app.callbacks6;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.restaurant.FoodItemsDto;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so invoke takes and returns Object and callers receive
 * Unit.INSTANCE typed as Object.
 */
public final class FavouriteViewCallback
implements Function1 {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuFavouriteView view;

    public FavouriteViewCallback(StoreMenuFavouriteView view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                GeneralSuccessResponse response = (GeneralSuccessResponse) value;
                view.makeFoodFavouriteUnFavouriteSuccess(response);
                view.hideLoading();
                view.showProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Throwable) value).getMessage();
                // On this failure path the view receives null instead of a list, and no message is
                // shown.
                view.showFavouriteItems(null);
                view.hideLoading();
                view.showProgress();
                return Unit.INSTANCE;
            }
            case 2:
                view.showFoodItemDetails((FoodItemsDto) value);
                return Unit.INSTANCE;
            case 3: {
                String message = ((Throwable) value).getMessage();
                view.showMessage(message);
                view.hideLoading();
                view.showProgress();
                return Unit.INSTANCE;
            }
            case 4:
                view.showFavouriteItems((List) value);
                return Unit.INSTANCE;
            case 5: {
                String message = ((Throwable) value).getMessage();
                view.showMessage(message);
                view.hideLoading();
                view.showProgress();
                return Unit.INSTANCE;
            }
            case 6: {
                // Unlike 3 and 5, this error branch leaves loading and progress untouched and only
                // shows the message, which can be null when the Throwable carries none.
                String message = ((Throwable) value).getMessage();
                view.showMessage(message);
                return Unit.INSTANCE;
            }
            case 7:
                view.showFavouriteItems((List) value);
                return Unit.INSTANCE;
            default: {
                Throwable throwable = (Throwable) value;
                view.hideLoading();
                view.showProgress();
                view.showMessage(throwable.getMessage());
                return Unit.INSTANCE;
            }
        }
    }
}
