/*
 * Adapts a one-argument Kotlin callback to a PreferredLocationView, choosing by index: index 0
 * passes a ServingRestaurant to the view, and any other index treats the argument as a failure and
 * reports an error to the view. Both paths return Unit.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation;

import com.app.foodmandu.model.ServingRestaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferredLocationResultHandler implements Function1 {
    public final int index;
    public final PreferredLocationView view;

    public PreferredLocationResultHandler(PreferredLocationView preferredLocationView, int index) {
        this.index = index;
        this.view = preferredLocationView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                this.view.showServingRestaurant((ServingRestaurant) obj);
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                if (throwable != null) {
                    throwable.getMessage();
                }
                // Runs whether or not a throwable was supplied.
                this.view.onServingRestaurantError();
                return Unit.INSTANCE;
        }
    }
}
