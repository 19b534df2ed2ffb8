/*
 * Handles single-argument callbacks from the store search screen, picked by kind. Kind 0 turns off
 * auto add-to-cart and hands an Integer to the presenter through a PresenterViewAction. Kind 1
 * updates a cart item. Any other kind copies a typed query or a tapped suggestion into the search
 * box and then runs a product search.
 */
package app.callbacks7;

import android.widget.EditText;
import android.widget.TextView;

import com.app.foodmandu.databinding.ActivityStoreSearchBinding;
import com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest.StoreAutoSuggestItem;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter;
import com.app.foodmandu.util.ClearableEditText;

import app.shoppingcart.PresenterViewAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreSearchQueryCallback implements Function1<Object, Unit> {
    public final StoreSearchActivity activity;
    // Selects which callback body runs
    public final int kind;

    @Override
    public final Unit invoke(Object obj) {
        int i = this.kind;
        StoreSearchActivity storeSearchActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                storeSearchActivity.setAutoAddToCart(Boolean.FALSE);
                StoreSearchPresenter presenter = (StoreSearchPresenter) storeSearchActivity.getPresenter();
                // autoAddToCart is cleared before the presenter call, so it is already false by
                // the time the action runs.
                presenter.runIfViewAttached(new PresenterViewAction(presenter, num, 15));
                return Unit.INSTANCE;
            case 1:
                Integer number = (Integer) obj;
                storeSearchActivity.updateCartItem(number);
                return Unit.INSTANCE;
            default:
                // Anything other than a suggestion must be a String or null, or the cast throws
                // ClassCastException.
                String str = obj instanceof StoreAutoSuggestItem ? ((StoreAutoSuggestItem) obj).getProductName() : (String) obj; // a tapped suggestion: its product's name
                // hasSearched is true only while the box is rewritten and the cursor moved, and it
                // is back to false before searchProducts is called.
                storeSearchActivity.setHasSearched(true);
                ActivityStoreSearchBinding activityStoreSearchBinding = storeSearchActivity.getBinding();
                TextView textView = activityStoreSearchBinding != null ? activityStoreSearchBinding.etSearch : null;
                if (textView != null) {
                    textView.setText(str);
                }
                ActivityStoreSearchBinding currentBinding = storeSearchActivity.getBinding();
                EditText clearableEditText = currentBinding != null ? currentBinding.etSearch : null;
                if (clearableEditText != null) {
                    CharSequence text = clearableEditText.getText();
                    // Puts the cursor after the last character: for the query "pizza" that is
                    // position 5, and null text gives 0.
                    clearableEditText.setSelection(text != null ? text.length() : 0);
                }
                storeSearchActivity.setHasSearched(false);
                // A suggestion with no product name still triggers a search, with the null
                // replaced before the call.
                if (str == null) {
                    str = "";
                }
                storeSearchActivity.searchProducts(str);
                return Unit.INSTANCE;
        }
    }

    public StoreSearchQueryCallback(StoreSearchActivity storeSearchActivity, int i) {
        this.kind = i;
        this.activity = storeSearchActivity;
    }
}
