package com.app.foodmandu.mvpArch.feature.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content block that renders a MenuRow with the captured arguments.
 *
 * @see MoreScreenKt#MenuRow
 * */
public final class MoreIconItemContent implements Function2 {

    public final int iconRes;
    public final String title;
    public final Function0 onClick;


    // The last argument is not stored; the recompose flags are fixed in invoke.
    public MoreIconItemContent(int iconRes, String title, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        MoreScreenKt.MenuRow(iconRes, title, onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
