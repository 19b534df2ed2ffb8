/*
 * Turns presenter results and errors into calls on the store search view, with one branch per kind
 * value. Most branches first call showNoResults and then pass the payload on: stores, suggestions,
 * search results, a favourite response or an error message. Kinds 0, 8 and 9 skip that first call
 * and instead show food details, the no-search-results state or a request error.
 */
package app.callbacks7;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.restaurant.FoodItemsDto;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class StoreSearchViewCallback implements Function1 {
    public final StoreSearchView view;
    // Selects which callback body runs
    public final int kind;

    /**
     * Each branch casts the argument to its expected type, so a payload of the wrong type for the
     * kind throws ClassCastException, and the error branches need a non-null Throwable.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        StoreSearchView storeSearchView = this.view;
        switch (i) {
            case 0:
                storeSearchView.showFoodItemDetails((FoodItemsDto) obj);
                return Unit.INSTANCE;
            case 1:
                Throwable error = (Throwable) obj;
                storeSearchView.showNoResults();
                storeSearchView.showMessage(error.getMessage());
                return Unit.INSTANCE;
            case 2:
                GeneralSuccessResponse generalSuccessResponse = (GeneralSuccessResponse) obj;
                storeSearchView.showNoResults();
                storeSearchView.makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse);
                return Unit.INSTANCE;
            case 3:
                Throwable failure = (Throwable) obj;
                storeSearchView.showNoResults();
                // The message is read but not passed on; this branch shows the generic error view
                // instead.
                failure.getMessage();
                storeSearchView.showError();
                return Unit.INSTANCE;
            case 4:
                List stores = (List) obj;
                storeSearchView.showNoResults();
                storeSearchView.showStores(stores);
                return Unit.INSTANCE;
            case 5:
                Throwable throwable = (Throwable) obj;
                storeSearchView.showNoResults();
                storeSearchView.showMessage(throwable.getMessage());
                return Unit.INSTANCE;
            case 6:
                List suggestions = (List) obj;
                storeSearchView.showNoResults();
                storeSearchView.showSuggestions(suggestions);
                return Unit.INSTANCE;
            case 7:
                Throwable exception = (Throwable) obj;
                storeSearchView.showNoResults();
                exception.getMessage();
                storeSearchView.showLoadingIndicator();
                return Unit.INSTANCE;
            case 8:
                List list = (List) obj;
                // The list itself is not read; only the empty-state call is made.
                storeSearchView.showNoSearchResults();
                return Unit.INSTANCE;
            case 9:
                String message = ((Throwable) obj).getMessage();
                storeSearchView.showRequestError(message);
                return Unit.INSTANCE;
            case 10:
                List results = (List) obj;
                storeSearchView.showNoResults();
                // A null result list becomes Kotlin's EmptyList, so showSearchResults always
                // receives a list, possibly with no items.
                if (results == null) {
                    results = EmptyList.INSTANCE;
                }

                storeSearchView.showSearchResults(results);
                return Unit.INSTANCE;
            // The default kind covers every value above 10 and any negative value, and repeats the
            // message handling of kinds 1 and 5.
            default:
                Throwable cause = (Throwable) obj;
                storeSearchView.showNoResults();
                storeSearchView.showMessage(cause.getMessage());
                return Unit.INSTANCE;
        }
    }

    public StoreSearchViewCallback(StoreSearchView storeSearchView, int i) {
        this.kind = i;
        this.view = storeSearchView;
    }
}
