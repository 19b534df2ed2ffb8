/*
 * Serves as a one-argument callback whose work depends on the type code. For articles, it passes
 * the invoked value to a dispatcher and merges it into the chat's message adapter as a one-part
 * article message. For carts, it deletes a food item from storage and from a cart adapter's list
 * at position messageId, then notifies listeners through EventBus.
 */
package com.synevik.library.ui.screens.chat.chat

import com.app.foodmandu.model.Food
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.CartDeleteEvent
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.Util
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import events.CartEvents
import org.greenrobot.eventbus.EventBus

// [type] selects what [target] and [argument] hold and how the invoked value is handled.
class ChatMessageHandler(
    val target: Any,
    val argument: Any,
    val messageId: Int,
    val type: Int
): (Any?) -> Unit {

    /**
     * Any type other than these two is handled by the else branch, which treats target as a
     * CartItemAdapter.
     */
    companion object {
        const val CHILD_FRAGMENT_FOOD_INFO_ACTION_DISPATCHER = 0
        const val CART_CHECKOUT_ITEM_ADAPTER = 1
    }

    override fun invoke(value: Any?) {
        when (type) {
            CHILD_FRAGMENT_FOOD_INFO_ACTION_DISPATCHER -> {
                // Each cast throws ClassCastException if the objects paired with this type code
                // are of other classes.
                val customLocationDispatcher = target as ActionDispatcher
                val fragment = argument as HcChatFragment
                val article = value as KbOutModel
                customLocationDispatcher.invoke(article)

                val adapter = fragment.messagesAdapter
                // Whether the chat lock is currently the bot lock is passed to mergeMessages along
                // with the new message.
                val isBot = fragment.chatWarden.getChatLock() is HcChatLock.Bot
                adapter.mergeMessages(listOf(
                    MessageModel(
                        messageId,
                        parts = arrayListOf(
                            MessagePart.Article(
                                MessageModel.Article(
                                    title = article.title,
                                    id = article.id,
                                    url = article.url,
                                    lang = article.langTag
                                )
                            )
                        )
                    )
                ), isBot)
            }
            CART_CHECKOUT_ITEM_ADAPTER -> {
                val adapter = target as CartCheckoutItemAdapter
                val food = argument as Food
                Util.dismissProgress()
                val context = adapter.context
                val items = adapter.foodList
                // The toast text is the food's name with a string resource from the adapter's
                // context appended.
                Util.showToast(context, "${food.name}${context?.getString(2132018163)}")
                Food.deleteByItemId(food.foodId)
                // In both cart branches messageId is the item's position in the adapter's list, so
                // it must lie in 0 until items.size or removeAt throws.
                items.removeAt(messageId)
                adapter.notifyDataSetChanged()
                if (items.size == 0) {
                    // Once the last item is gone, the adapter's quantity listener is called with
                    // 0.
                    adapter.onQuantityChanged.onClick(0)
                }
                CartEvents.post(EventBus.getDefault())
            }
            else -> {
                // Same removal steps as the checkout branch, on a CartItemAdapter.
                val adapter = target as CartItemAdapter
                val food = argument as Food
                Util.dismissProgress()
                val context = adapter.context
                val items = adapter.foodList
                Util.showToast(context, "${food.name}${context?.getString(2132018163)}")
                Food.deleteByItemId(food.foodId)
                items.removeAt(messageId)
                adapter.notifyDataSetChanged()
                if (items.size == 0) {
                    adapter.onQuantityChanged.onClick(0)
                }
                // Unlike the checkout branch, this one flags both store menu fragments to refresh
                // and posts CartChangeEvent and CartDeleteEvent itself.
                StoreMenuFragment.refreshMenu = true
                StoreMenuFavouriteFragment.refreshOnResume = true
                EventBus.getDefault().post(CartChangeEvent())
                EventBus.getDefault().post(CartDeleteEvent())
            }
        }
    }

}
