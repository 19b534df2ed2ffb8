/*
 * Closes loading UI on a StoreMenuFavouriteFragment, with caseIndex deciding how much is done.
 * Indexes 0 and 1 both hide the fragment's loading, dismiss the progress through Util and reload
 * favourites. Any other index only hides loading.
 */
package app.callbacks6;

import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment;
import com.app.foodmandu.util.Util;

public final class FavouriteHideAction
implements Runnable {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuFavouriteFragment fragment;

    public FavouriteHideAction(StoreMenuFavouriteFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                fragment.hideLoading();
                Util.dismissProgress();
                fragment.loadFavourites();
                return;
            }
            case 1: {
                fragment.hideLoading();
                Util.dismissProgress();
                fragment.loadFavourites();
                return;
            }
            // This branch skips Util.dismissProgress and the reload, so a progress shown through
            // Util stays up.
            default:
                fragment.hideLoading();
                return;
        }
    }
}
