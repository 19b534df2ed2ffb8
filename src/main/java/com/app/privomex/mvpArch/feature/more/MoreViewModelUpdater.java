/*
 * Acts as a one-argument callback that stores a loaded value in one state of the view model,
 * picking the target by the selector fixed at construction, and returns Unit for Kotlin callers.
 */
package com.app.foodmandu.mvpArch.feature.more;

import com.app.foodmandu.model.AppInfo;
import com.app.foodmandu.model.SyneVikCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores a loaded value in the matching state of MoreViewModel.
public final class MoreViewModelUpdater implements Function1 {

    public final int selector;
    public final MoreViewModel viewModel;

    public MoreViewModelUpdater(MoreViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        switch (selector) {
            case 0: {
                SyneVikCredentials it = (SyneVikCredentials) p1;
                viewModel.mutableSyneVikCredentials.setValue(it);
                return Unit.INSTANCE;
            }

            // Selector 1 and every unknown selector land here, so the argument must be an AppInfo
            // or the cast throws ClassCastException.
            case 1:
            default: {
                AppInfo it = (AppInfo) p1;
                viewModel.mutableAppInfo.setValue(it);
                return Unit.INSTANCE;
            }
        }
    }
}
