/*
 * Routes a view click to one of several adapter or holder actions chosen by the integer kind, and
 * casts the three captured objects to the types that branch expects. Each branch reads adapter
 * positions when the click happens rather than at bind time, so it uses the holder's current place
 * in the list. The two address branches store the clicked position as the adapter's selection and
 * refresh the whole list. The checkout branch also clears delivery, slot, payment and promo state
 * before it requests a reload for the new address. Any kind not matched, including 3 and 4, falls
 * through to the consent-checkbox toggle.
 */
package app.click2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.CheckoutLoadAction
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryAdapterNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartCheckoutDeliverToAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartDeliverToAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToViewHolder
import com.gapps.library.ui.bottom_dialog.BottomSheetDialogFixed
import com.gapps.library.ui.bottom_menu.BottomVideoController
import com.synevik.library.R
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.knowledge_base.CategoryDetailBlock
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.GdprCheckBoxHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.ui.screens.chats_list.adapters.ChatsAdapter
import com.synevik.library.ui.screens.knowledge_base.categories.details.adapters.CategoriesDetailsAdapter
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.messages.HcImagePartView
import com.synevik.library.utils.views.messages.HcMessageView

// Shared click listener; kind selects which of the handlers below runs on the captured objects.
class SwitchClickListener(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : View.OnClickListener {
    /**
     * The casts happen inside each branch, so a mismatch between kind and the captured objects
     * throws ClassCastException only when that branch runs.
     */
    override fun onClick(v: View?) {
        // The footer holder's current adapterPosition is sent together with its block, so the
        // listener knows which section the toggle belongs to.
        when(kind) {1 -> {run {val listener = first as CategoriesDetailsAdapter.InnerListener; val holder = second as CategoriesDetailsAdapter.FooterHolder; val block = third as CategoryDetailBlock
    listener.onSectionToggle(holder.adapterPosition, block)
}
            }
            2 -> {run {val ohan = first as OrderHistoryAdapterNew; val holder = second as OrderHistoryAdapterNew.OrderHistoryHolder; val orderHistory = third as OrderHistory
    // statusLabel is a nullable function, and the safe call makes the click do nothing when it is
    // unset.
    ohan.statusLabel?.invoke(holder.absoluteAdapterPosition, ohan.orderStatus, orderHistory.orderId)
}
            }
            5 -> {run {val holder = first as RecyclerView.ViewHolder; val adapter = second as CartCheckoutDeliverToAdapter; val address = third as UserAddressDetail
    val addVH = holder as CartDeliverToViewHolder
    val position = addVH.absoluteAdapterPosition
    val selectedPosition = adapter.selectedPosition
    // Clicking the address that is already selected does nothing, while no selection or a
    // different position applies the change. For example, with selection 2, a click on 2 is
    // ignored and a click on 4 sets the selection to 4.
    if (selectedPosition == null || position != selectedPosition) {
        adapter.selectedPosition = addVH.absoluteAdapterPosition
        // notifyDataSetChanged rebinds every row, so the previously selected row is redrawn along
        // with the new one.
        adapter.notifyDataSetChanged()
        // Reset the checkout state that depends on the delivery address, then reload it.
        val fragment = adapter.fragment
        val addressId = address.addressId
        // These values are reset before the load is requested so that a charge, slot, payment
        // choice or promo picked for the old address is not carried over. The charge and slot
        // index return to 0 and the payment position to -1.
        fragment.deliveryCharge = 0
        fragment.selectedTimeSlot = null
        fragment.selectedDeliveryDate = null
        fragment.selectedTimeSlotIndex = 0
        fragment.selectedPaymentPosition = -1
        fragment.promoCode = null
        fragment.promoResponse = null
        fragment.selectedAddressId = addressId
        // The presenter is cast to CartCheckoutPresenter, and a load for this vendor and the new
        // address id is handed to ifViewAttached. onAddressChanged then runs with the same id.
        val presenter = fragment.presenter as CartCheckoutPresenter
        val vendorId = fragment.vendorId
        presenter.ifViewAttached(CheckoutLoadAction(presenter, vendorId, addressId))
        fragment.onAddressChanged(addressId)
    }
}
            }
            // This uses the same selection rule as kind 5 for the plain deliver-to adapter but
            // leaves all checkout state alone.
            6 -> {run {val holder = first as RecyclerView.ViewHolder; val adapter = second as CartDeliverToAdapter; val addressDetail = third as UserAddressDetail
    val addressHolder = holder as CartDeliverToViewHolder
    val holderPos = addressHolder.absoluteAdapterPosition
    val selectedPosition = adapter.selectedPosition
    if (selectedPosition == null || holderPos != selectedPosition) {
        adapter.selectedPosition = addressHolder.absoluteAdapterPosition
        adapter.notifyDataSetChanged()
        // The address id is read here but not used.
        addressDetail.addressId
    }
}
            }
            7 -> {run {val item = first as Food?
    val mClickListener = second as OnItemClickListener
    val cartItemViewHolder = third as CartItemViewHolder
    // The item may be null, and the comparison with true makes a null food or any available value
    // other than true ignore the click.
    if (item?.available == true) {
        mClickListener.onClick(cartItemViewHolder.absoluteAdapterPosition)
    }
}
            }
            8 -> {run {val holder = first as CartItemViewHolder
    val foodData = second as Food
    val context = third as Context
    // Only the context and the food's comment are used, but the holder cast still runs and fails
    // if first has another type.
    CartItemViewHolder.showNoteDialog(context, foodData.comment)
}

            } else -> {run { val holder = first as GdprCheckBoxHolder
    val listener = second as PreChatFormAdapter.Listener
    val model = third as PreChatItem
    val binding = holder.binding
    // isChecked is flipped first so the icon and the listener both see the new value. An unchecked
    // box becomes true, shows the checked drawable and reports true.
    holder.isChecked = !holder.isChecked
    binding.checkIcon.setImageResource(if (holder.isChecked) R.drawable.ic_hc_checked else R.drawable.ic_hc_not_checked)
    listener.onGdprCheckedChanged(model, holder.isChecked)
}
            }
        }
    }
}
