/*
 * Handles a two-argument callback for StoreMenuFragment keyed on an Integer product id, and
 * caseIndex picks both the step and the type of the second argument. Index 0 shows loading and
 * adds the id with an Integer quantity. Index 2 shows loading and sets the favourite to the given
 * Boolean. Indexes 1 and 4 hide progress and re-apply the selected food's favourite flag. Index 3
 * and any index above 4 hide progress and update the cart quantity with a String.
 */
package app.storemenu;

import com.app.foodmandu.model.Food;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreMenuAction
implements Function2<Object, Object, Unit> {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuFragment fragment;

    public StoreMenuAction(StoreMenuFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object first, Object second) {
        Integer pid = (Integer) first;
        StoreMenuFragment storeMenuFragment = fragment;
        switch (caseIndex) {
            case 0: {
                Integer quantity = (Integer) second;
                storeMenuFragment.showLoading();
                storeMenuFragment.addItemToCart(pid, quantity);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean) second).booleanValue();
                storeMenuFragment.hideProgress();
                String product = String.valueOf(pid);
                Food food = storeMenuFragment.getSelectedFood();
                // If no food is selected, null is sent as the flag, and the id is sent as text, so
                // pid 7 becomes "7".
                storeMenuFragment.updateFavourite(food != null ? Boolean.valueOf(food.isFavourite()) : null, product);
                return Unit.INSTANCE;
            }
            case 2: {
                // The Boolean argument is forwarded as given, so a null favourite reaches
                // updateFavourite unchanged.
                Boolean favourite = (Boolean) second;
                storeMenuFragment.showLoading();
                storeMenuFragment.updateFavourite(favourite, String.valueOf(pid));
                return Unit.INSTANCE;
            }
            case 3: {
                // In this branch the quantity arrives as a String, unlike the Integer quantity in
                // branch 0, so the caller must match the type to the index or the cast throws.
                String quantity = (String) second;
                storeMenuFragment.hideProgress();
                storeMenuFragment.updateCartQuantity(pid, quantity);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Boolean) second).booleanValue();
                storeMenuFragment.hideProgress();
                String product = String.valueOf(pid);
                Food food = storeMenuFragment.getSelectedFood();
                storeMenuFragment.updateFavourite(food != null ? Boolean.valueOf(food.isFavourite()) : null, product);
                return Unit.INSTANCE;
            }
            default: {
                String quantity = (String) second;
                storeMenuFragment.hideProgress();
                storeMenuFragment.updateCartQuantity(pid, quantity);
                return Unit.INSTANCE;
            }
        }
    }
}
