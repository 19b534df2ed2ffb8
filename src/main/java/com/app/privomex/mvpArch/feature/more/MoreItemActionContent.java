package com.app.foodmandu.mvpArch.feature.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content block that renders a SocialIcon for the captured index and click action.
 * */
public final class MoreItemActionContent implements Function2 {

    public final int itemIndex;
    public final Function0 onAction;

    // The last argument is not stored; the recompose flags are fixed in invoke.
    public MoreItemActionContent(int itemIndex, Function0 onAction, int changed) {
        this.itemIndex = itemIndex;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        MoreScreenKt.SocialIcon(itemIndex, onAction, composer, $changed);
        return Unit.INSTANCE;
    }
}
