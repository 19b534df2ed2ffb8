/*
 * Forwards the outcome of a DormeNix load to the view, chosen by kind: 0 casts the argument to
 * DormeNixResponse and shows it, and any other kind casts it to Throwable and shows its message.
 * Both paths then dismiss the shared progress indicator and return Unit.
 */
package app.dormenix;

import com.app.foodmandu.model.response.vedorRating.DormeNixResponse;
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixView;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DormeNixResultCallback implements Function1 {
    public final int kind;
    public final DormeNixView view;

    public DormeNixResultCallback(DormeNixView dormeNixView, int kind) {
        this.kind = kind;
        this.view = dormeNixView;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (kind) {
            case 0:
                this.view.showDormeNix((DormeNixResponse) obj);
                Util.dismissProgress();
                return Unit.INSTANCE;
            default:
                // Throwable.getMessage can return null, and that null is passed to showMessage
                // unchanged.
                str = ((Throwable) obj).getMessage();
                this.view.showMessage(str);
                Util.dismissProgress();
                return Unit.INSTANCE;
        }
    }
}
