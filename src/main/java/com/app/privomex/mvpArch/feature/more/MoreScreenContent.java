package com.app.foodmandu.mvpArch.feature.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content block that renders an IconTextButton with the captured arguments.
 *
 * @see MoreScreenKt#IconTextButton(int, String, Function0, float, float, Composer, int)
 * */
public final class MoreScreenContent implements Function2 {

    public final int iconRes;
    public final String title;
    public final Function0 onClick;
    public final float startPadding;
    public final float endPadding;


    // The last argument is not stored; the recompose flags are fixed in invoke.
    public MoreScreenContent(int iconRes, String title, Function0 onClick, float startPadding, float endPadding, int changed) {
        this.iconRes = iconRes;
        this.title = title;
        this.onClick = onClick;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(27655);
        MoreScreenKt.IconTextButton(iconRes, title, onClick, startPadding, endPadding, composer, $changed);
        return Unit.INSTANCE;
    }
}
