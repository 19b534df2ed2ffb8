/*
 * Forwards a click to the holder's tip callback with the text captured at construction.
 */
package app.cart.tips;

import android.view.View;

import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH.CartTipsVH;

// Click listener that hands the tip text to the view holder's callback
public final class TipsClick implements View.OnClickListener {
    public final int mode;
    public final CartTipsVH tipsHolder;
    public final String text;

    public TipsClick(CartTipsVH tipsHolder, String text, int mode) {
        this.mode = mode;
        this.tipsHolder = tipsHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // tipCallback is read when the click happens, so whatever callback the holder has
                // at that moment receives the text.
                tipsHolder.tipCallback.invoke(text);
                break;
            default:
                tipsHolder.tipCallback.invoke(text);
                break;
        }
    }
}
