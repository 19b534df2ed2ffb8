/*
 * Adapts the frame layout's two static clipped-drawing helpers into Kotlin functions that take a
 * Canvas. The argument is cast to Canvas, passed with the stored layout, and Unit is returned.
 */
package app.ui.roundcorner;

import android.graphics.Canvas;

import com.app.foodmandu.util.libs.roundedCorner.RoundKornerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundCornerDrawCallback implements Function1 {
    // Selects which clipped drawing pass is run
    public final int variant;
    public final RoundKornerFrameLayout layout;

    public RoundCornerDrawCallback(RoundKornerFrameLayout roundKornerFrameLayout, int i) {
        this.variant = i;
        this.layout = roundKornerFrameLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 calls clipAndDraw; any other value calls clipAndDispatchDraw.
            case 0:
                RoundKornerFrameLayout.clipAndDraw(this.layout, (Canvas) obj);
                return Unit.INSTANCE;
            default:
                RoundKornerFrameLayout.clipAndDispatchDraw(this.layout, (Canvas) obj);
                return Unit.INSTANCE;
        }
    }
}
