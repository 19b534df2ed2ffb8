/*
 * One View.OnClickListener whose kind, fixed at construction, picks one of seven click actions.
 * The payload and extra fields are cast to whatever types that kind needs, so a mismatched pair
 * fails with ClassCastException only when the view is clicked. The actions cover cart item names
 * and notes, subtotal description links, home see-more links, checkout recommendations, pre-chat
 * picker fields and active orders. Each branch forwards the click to a listener, route or fragment
 * method reached through the payload and then returns.
 */
package app.callbacks10;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.enums.MenuType;
import com.app.foodmandu.feature.bottomNav.home.HomeFragment;
import com.app.foodmandu.feature.cart.checkoutSuccess.RecommendationItemViewHolder;
import com.app.foodmandu.model.Food;
import com.app.foodmandu.model.HomeCategoryItems;
import com.app.foodmandu.model.SeeMoreSetting;
import com.app.foodmandu.model.ShoppingCartTotals;
import com.app.foodmandu.model.checkOutRecommendation.RecommendationItem;
import com.app.foodmandu.model.response.homePageLayout.ActiveOrdersItem;
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapterNew;
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemViewHolder;
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartSubTotal.CartSubTotalAdapter;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ActiveOrderViewHolder;
import com.app.foodmandu.util.routes.Routes;
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter;
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.PickerHolder;
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Values 0 to 5 select specific branches; any other value falls through to the active-order
     * branch.
     */
    public final int kind;

    public final Object payload;

    public final Object extra;

    /**
     * Fixes kind to 1, the food-note branch; the holder argument is accepted but not kept.
     */
    public MultiClickListener(Food payload, Context extra, CartItemViewHolder holder) {
        this.kind = 1;
        this.payload = payload;
        this.extra = extra;
    }

    public MultiClickListener(Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final Object extra = this.extra;
        final Object payload = this.payload;
        switch (kind) {
            case 0: {
                CartItemAdapterNew adapter = (CartItemAdapterNew) payload;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                // The absolute adapter position is read at click time, so it reflects the row's
                // current place in the adapter rather than its place when it was bound.
                adapter.getOnNameClick().onClick(((CartItemViewHolder) holder).getAbsoluteAdapterPosition());
                return;
            }
            case 1: {
                Food food = (Food) payload;
                Context context = (Context) extra;
                {
                    String comment = food.getComment();
                    // The note dialog needs both a comment and a context; if either is null the
                    // click does nothing.
                    if (comment != null && context != null) {
                        CartItemViewHolder.showNoteDialog(context, comment);
                        return;
                    }
                    return;
                }
            }
            case 2: {
                CartSubTotalAdapter adapter = (CartSubTotalAdapter) payload;
                ShoppingCartTotals item = (ShoppingCartTotals) extra;
                // The subtotal item's description is passed as the target of a URL-type web view,
                // with an empty string as the last argument.
                Routes.openWebViewWithUrl(adapter.getContext(), MenuType.URL, item.getDescription(), "");
                return;
            }
            case 3: {
                HomeFragment fragment = (HomeFragment) payload;
                HomeCategoryItems homeCategoryItems = (HomeCategoryItems) extra;
                // When no see-more setting matches the item's id the click is ignored; otherwise
                // its link is handled with source "SeeMore", the item's layout id and screen
                // "home".
                SeeMoreSetting setting = HomeCategoryItems.getsettings(homeCategoryItems.getSeeMoreSettingId());
                if (setting != null)
                    fragment.handleLink(SeeMoreSetting.getLinkInfo(setting.getLinkId()), "SeeMore", homeCategoryItems.getLayoutId(), "home");
                return;
            }
            case 4: {
                RecommendationItemViewHolder holder = (RecommendationItemViewHolder) payload;
                RecommendationItem item = (RecommendationItem) extra;
                holder.getListener().onRecommendationLinkClicked(item.getRecommendationLink());
                return;
            }
            case 5: {
                PreChatFormAdapter.Listener listener = (PreChatFormAdapter.Listener) payload;
                PreChatItem preChatItem = (PreChatItem) extra;
                listener.onPickerRequested(preChatItem.getFieldType());
                return;
            }
            default: {
                ActiveOrderViewHolder holder = (ActiveOrderViewHolder) payload;
                ActiveOrdersItem item = (ActiveOrdersItem) extra;
                // A null item still triggers the callback, with a null order id.
                holder.getActiveOrderClicked().invoke(item != null ? item.getOrderId() : null);
                return;
            }
        }
    }
}
