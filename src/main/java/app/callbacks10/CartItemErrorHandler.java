/*
 * A Function1 whose kind field picks one of three behaviours. Kinds 0 and 1 treat the argument as
 * a Throwable and the target as a checkout or plain cart adapter: they reset the dragged item at
 * the stored position, dismiss the progress indicator and return Unit. Any other kind treats the
 * argument as a chat-area theme builder and sets the stored avatar theme on it. The target must
 * have the type its kind expects, or the cast fails when the function is invoked.
 */
package app.callbacks10;

import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter;
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter;
import com.app.foodmandu.util.Util;
import com.synevik.library.core.options.theme.HCAvatarTheme;
import com.synevik.library.core.options.theme.HCChatAreaTheme;
import com.synevik.library.core.options.theme.HCTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartItemErrorHandler implements Function1 {

    public final int kind;

    public final Object target;

    /**
     * Adapter row index captured at construction; only kinds 0 and 1 use it.
     */
    public final int position;

    public CartItemErrorHandler(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                CartCheckoutItemAdapter checkoutItemAdapter = (CartCheckoutItemAdapter) target;
                ((Throwable) p1).getLocalizedMessage();
                int position = this.position;
                // Resetting the dragged row returns it to its resting state after the error,
                // before the progress indicator is hidden.
                checkoutItemAdapter.resetDraggedItem(position);
                Util.dismissProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                CartItemAdapter cartItemAdapter = (CartItemAdapter) target;
                ((Throwable) p1).getLocalizedMessage();
                int position = this.position;
                cartItemAdapter.resetDraggedItem(position);
                Util.dismissProgress();
                return Unit.INSTANCE;
            }
            default: {
                // Returns whatever setAvatarTheme returns, so the caller gets the builder result
                // instead of Unit.
                return ((HCChatAreaTheme.Builder) p1).setAvatarTheme((HCAvatarTheme) target);
            }
        }
    }
}
