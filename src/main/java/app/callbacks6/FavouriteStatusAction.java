/*
 * Handles a two-argument callback whose first argument is an Integer id and whose second
 * argument's type depends on caseIndex: a String for 0 and 3, a Boolean for every other index.
 * Indexes 0 and 3 hide progress and add the id with the string to the fragment's cart. Index 1 and
 * any index above 3 hide progress and re-apply the selected food's favourite flag. Index 2 shows
 * loading and updates the favourite with TRUE.
 */
package app.callbacks6;

import com.app.foodmandu.model.Food;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavouriteStatusAction
implements Function2<Object, Object, Unit> {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuFavouriteFragment fragment;

    public FavouriteStatusAction(StoreMenuFavouriteFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object first, Object second) {
        // A first argument that is not an Integer fails here before any branch runs, and each
        // later cast of second throws if the caller passes the wrong type for that index.
        Integer n = (Integer) first;
        switch (caseIndex) {
            case 0: {
                String s = (String) second;
                fragment.hideProgress();
                fragment.addToCart(n, s);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean) second).booleanValue();
                fragment.hideProgress();
                String s = String.valueOf(n);
                Food selectedFood = fragment.getSelectedFood();
                // When no food is selected, the flag passed on is null rather than false, and the
                // id is sent as its decimal string, so 42 becomes "42".
                fragment.updateFavourite(selectedFood != null ? Boolean.valueOf(selectedFood.isFavourite()) : null, s);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean favourite = (Boolean) second;
                fragment.showLoading();
                String s = String.valueOf(n);
                fragment.updateFavourite(Boolean.TRUE, s);
                return Unit.INSTANCE;
            }
            case 3: {
                String s = (String) second;
                fragment.hideProgress();
                fragment.addToCart(n, s);
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) second).booleanValue();
                fragment.hideProgress();
                String s = String.valueOf(n);
                Food selectedFood = fragment.getSelectedFood();
                fragment.updateFavourite(selectedFood != null ? Boolean.valueOf(selectedFood.isFavourite()) : null, s);
                return Unit.INSTANCE;
            }
        }
    }
}
