/*
 * Turns a callback carrying an Integer id into one of two reactions on a
 * StoreMenuFavouriteFragment, chosen by caseIndex. Case 0 shows loading, sets the pending
 * add-to-cart flag to false and passes the id to the fragment's presenter inside a
 * PresenterViewAction. Every other index hides progress and removes the id from the cart.
 */
package app.callbacks6;

import app.shoppingcart.PresenterViewAction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavouriteClickAction
implements Function1<Object, Unit> {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuFavouriteFragment fragment;

    public FavouriteClickAction(StoreMenuFavouriteFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // The cast runs before the switch, so an argument that is not an Integer throws
        // ClassCastException whatever caseIndex is, while null passes through as a null id.
        Integer pid = (Integer) value;
        switch (caseIndex) {
            case 0: {
                fragment.showLoading();
                fragment.setAddToCartPending(Boolean.FALSE);
                StoreMenuFavouritePresenter presenter = (StoreMenuFavouritePresenter) fragment.getPresenter();
                presenter.runIfViewAttached(new PresenterViewAction(presenter, pid, 10));
                return Unit.INSTANCE;
            }
            default: {
                fragment.hideProgress();
                fragment.removeFromCart(pid);
                return Unit.INSTANCE;
            }
        }
    }
}
