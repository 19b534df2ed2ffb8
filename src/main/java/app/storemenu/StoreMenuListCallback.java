/*
 * Holds an Integer captured at construction and hands it to a StoreMenuView. Index 0 shows the
 * received List as the category items for that id, and any other index shows the stored Integer as
 * the cart count.
 */
package app.storemenu;

import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreMenuListCallback
implements Function1 {
    // Selects which callback body runs
    public final int caseIndex;
    public final StoreMenuView view;
    /**
     * Fixed at construction, this value serves as the category id in branch 0 and as the count in
     * the default branch.
     */
    public final Integer pendingId;

    public StoreMenuListCallback(StoreMenuView view, Integer pendingId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
        this.pendingId = pendingId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                Integer id = this.pendingId;
                List list = (List) value;
                view.showCategoryItems(id, list);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) value;
                view.showCartCount(this.pendingId);
                return Unit.INSTANCE;
            }
        }
    }
}
