/*
 * Routes two-argument callbacks from the store search screen's cart and favourite controls into
 * the activity, chosen by kind. Kinds 0 and 3 show progress and call addToCart with a product id
 * and a quantity string. Kinds 1, 2 and the default call updateFavourite with an id string and a
 * flag. Kinds 0 to 2 receive a bare Integer id, while 3 and the default receive a FoodItemsDto and
 * read its product id.
 */
package app.callbacks7;

import com.app.foodmandu.model.Food;
import com.app.foodmandu.model.restaurant.FoodItemsDto;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreSearchFavouriteCallback implements Function2<Object, Object, Unit> {
    public final StoreSearchActivity activity;
    // Selects which callback body runs
    public final int kind;

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Boolean bool;
        int i = this.kind;
        StoreSearchActivity storeSearchActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                String str = (String) obj2;
                Util.showProgress(storeSearchActivity);
                storeSearchActivity.addToCart(num, str);
                return Unit.INSTANCE;
            case 1:
                Integer itemNum = (Integer) obj;
                ((Boolean) obj2).booleanValue();
                String itemId = String.valueOf(itemNum);
                Food itemFood = storeSearchActivity.getFood();
                if (itemFood != null) {
                    bool = Boolean.valueOf(itemFood.isFavourite());
                } else {
                    // With no current Food the flag is null, and updateFavourite receives null
                    // together with the id.
                    bool = null;
                }

                storeSearchActivity.updateFavourite(bool, itemId);
                return Unit.INSTANCE;
            case 2:
                Boolean favourite = (Boolean) obj2;
                // Only this branch forwards the caller's own flag; String.valueOf on a null
                // Integer gives the text "null" as the id.
                storeSearchActivity.updateFavourite(favourite, String.valueOf((Integer) obj));
                return Unit.INSTANCE;
            case 3:
                Integer cartNum = ((FoodItemsDto) obj).getProductId(); // the add sheet hands on its product and quantity
                String cartStr = String.valueOf(obj2);
                Util.showProgress(storeSearchActivity);
                storeSearchActivity.addToCart(cartNum, cartStr);
                return Unit.INSTANCE;
            default:
                Integer foodNum = ((FoodItemsDto) obj).getProductId(); // the add sheet's heart: its product
                String foodId = String.valueOf(foodNum);
                Food currentFood = storeSearchActivity.getFood();
                if (currentFood != null) {
                    bool = Boolean.valueOf(currentFood.isFavourite());
                } else {
                    bool = null;
                }

                storeSearchActivity.updateFavourite(bool, foodId);
                return Unit.INSTANCE;
        }
    }

    public StoreSearchFavouriteCallback(StoreSearchActivity storeSearchActivity, int i) {
        this.kind = i;
        this.activity = storeSearchActivity;
    }
}
