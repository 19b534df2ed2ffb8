/*
 * Adapts a Kotlin one-argument function into a callback that passes a loaded list to a
 * store-detail view, with a fixed type code choosing the view method. Each instance stores a view,
 * a payload and a refresh flag when it is built. invoke casts the view and payload to the types
 * its branch expects. When the flag is set, it shows progress and clears the current content
 * before delivering the list.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BaseView;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreDetailRevampDataCallback implements Function1 {
    // 0 and 1 show category products, 2 shows the cart quantity
    public final int type;
    public final boolean refreshState;
    public final BaseView view;
    public final Object payload;

    /**
     * The categoryId becomes the payload, so this constructor fits types 0 and 1. The view must be
     * a StoreDetailRevampView for 0 or a StoreDetailRevampFragmentView for 1, or the cast in
     * invoke throws ClassCastException.
     */
    public StoreDetailRevampDataCallback(int type, BaseView view, Integer categoryId, boolean refreshState) {
        this.type = type;
        this.refreshState = refreshState;
        this.view = view;
        this.payload = categoryId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any type other than 0 or 1, such as 2 or -1, falls to default, which casts the payload
        // to FoodCart.
        switch (this.type) {
            case 0: {
                StoreDetailRevampView storeDetailRevampView = (StoreDetailRevampView) this.view;
                Integer num = (Integer) payload;
                List list = (List) obj;
                // With refreshState false, existing content stays on screen and only the new list
                // is delivered.
                if (refreshState) {
                    storeDetailRevampView.showProgress();
                    storeDetailRevampView.dismissCartBottomSheets();
                }
                storeDetailRevampView.showSubCategories(num, list);
                // Kotlin's Function1 expects a Unit result from Java, so each branch returns the
                // Unit singleton.
                return Unit.INSTANCE;
            }
            case 1: {
                StoreDetailRevampFragmentView storeDetailRevampFragmentView = (StoreDetailRevampFragmentView) this.view;
                Integer parentId = (Integer) payload;
                List list = (List) obj;
                if (refreshState) {
                    storeDetailRevampFragmentView.showProgress();
                    storeDetailRevampFragmentView.showEmptyState();
                }
                storeDetailRevampFragmentView.showCategoryProducts(parentId, list);
                return Unit.INSTANCE;
            }
            default: {
                StoreDetailRevampFragmentView storeDetailRevampFragmentView = (StoreDetailRevampFragmentView) this.view;
                FoodCart foodCart = (FoodCart) payload;
                List list = (List) obj;
                if (refreshState) {
                    storeDetailRevampFragmentView.showProgress();
                    storeDetailRevampFragmentView.showEmptyState();
                }
                Float quantity = foodCart.getQuantity();
                String valueOf = String.valueOf(quantity != null ? Integer.valueOf((int) quantity.floatValue()) : null);
                storeDetailRevampFragmentView.updateCartSummary();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets type 2 and stores the FoodCart as payload, so invoke takes the default cart
     * branch.
     */
    public StoreDetailRevampDataCallback(boolean refreshState, StoreDetailRevampFragmentView view, Integer categoryId, FoodCart foodCart) {
        this.type = 2;
        this.refreshState = refreshState;
        this.view = view;
        this.payload = foodCart;
    }
}
