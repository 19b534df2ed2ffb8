/*
 * Runs one of many unrelated one-argument callbacks against the stored target, chosen by the
 * integer kind fixed at construction. Each branch casts target and the argument o to the types it
 * expects. It then either returns a value directly (a string, an Rx source, a boolean or an
 * exception) or performs a side effect and falls through to return Unit. A kind paired with the
 * wrong target type throws ClassCastException when invoked, and kinds with no explicit branch,
 * including 7 to 12, run the StoreFilterCategoryViewHolder branch.
 */
package app.functions

import com.app.foodmandu.model.UserNotificationDTO
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.notification.NotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterPresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartSubTotal.CartSubTotalAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.feedback.FeedbackGetImagesAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.dormeNix.DormeNixImagesAdapter
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterBrandListViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterCategoryViewHolder
import com.synevik.library.repository.remote.helpers.ReadMessagesHandler

import io.reactivex.internal.operators.single.SingleCreate

import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref


import app.cart.handler.RequestDispatcher

// Several small callbacks in one class; kind selects which one runs on target
class ErrorCallback(val target: Any?, val kind : Int) : (Any?) -> Any? {

  override
fun invoke(o: Any?) : Any? {
    when(kind) {
        0->{
            // Passes the notification's link to the parent NotificationFragment, with a missing
            // layoutName replaced by an empty string; a parent of another type makes the safe call
            // a no-op.
            with(target as OrderNotificationFragment){
            val data = o as UserNotificationDTO?

            val layout = if (data?.link?.layoutName != null)
                data?.link?.layoutName else ""
            if(layout!= null) {
                (parentFragment as? NotificationFragment)?.handleInboxLink(
                        context,
                        data?.link,
                        layout,
                        data?.messageTitle,
                        data?.id
                )
            }
        }}
        1->{
            // A null throwable passes a null message to showMessage.
            with(target as OrderNotificationView){
            showMessage((o as Throwable?)?.localizedMessage)
            Unit
        }}
        2->{
            with(target as OrderNotificationPresenter){
            // Returns the interactor's notification fetch for the string argument, passing the
            // presenter's disposables along.
            return homeInteractor.fetchNotifications(o as String, this.disposables)
        }}
        // Substitutes a placeholder for the collection itself so rendering a self-containing
        // collection does not recurse forever.
        3->{return (if (o === target) "(this Collection)" else o.toString())}
        4->{
            // Renders an entry as key=value, with a self-reference replaced; for example, an entry
            // whose value is the map prints as k=(this Map).
            with(target as AbstractMap<*,*>){
                val e = o as Map.Entry<*, *>
            return buildString {
                append(
                    if (e.key === target)"(this Map)"
                    else e.key
                )
                append('=')

            append(if (e.value === target)"(this Map)"
                else e.value
            )
                }
            }
        }
        5->{
            // Lets exactly one null through as false: with the flag unset, inputs null, null, "x"
            // yield false, true, true; a non-null first input yields true and leaves the flag
            // unset.
            with(target as Ref.BooleanRef){

            if (!element && o == null) {
                element = true
                return false
            } else {
                return true
            }
        }}
        6->{
            // Keeps the rebuilt exception only if its message equals the original message or the
            // original's toString(); a mismatch or any throw from target yields null.
            with (target as Function1<Throwable,Throwable>)
                  {
                      with(o as Throwable){
                          return runCatching {
                              invoke(this)
                          }.mapCatching { newException ->
                              if (message == newException.message || newException.message == this.toString()) newException else null
                          }.getOrNull()
                      }
                  }
        }

        13->{
        // Wraps a kind 2 RequestDispatcher, built from the interactor's repository, the string and
        // the disposables, as a Single.
        with(target as OrderHistoryFilterPresenter){
            with(o as String){
            return SingleCreate(RequestDispatcher(interactor.repository, 2, this, disposables))
        }   }}

        14->{
        // Returns the repository's shopping cart fetch for the string argument, using the
        // presenter's disposables.
        with(target as RestaurantDetailPresenter){
            with(o as String){
            return cartInteractor.repository.fetchShoppingCart(this, disposables)
        }
    }}
        15->{
        // The string argument is ignored; the tip callback always receives defaultTip.
        with(target as CartSubTotalAdapter){
            with(o as String) {
                tipCallback?.invoke(defaultTip)
            }
        }   }

        16->{
            // Forwards the integer argument unchanged to the remove-image listener.
            with(target as FeedbackGetImagesAdapter){
            with(o as Int) {
                removeImageListener.invoke(this)
            }
        }   }

        17->{
            // Removes the given integer; any exception from remove is caught and ignored.
            with(target as ReadMessagesHandler){
            with(o as Int) {
                try {
                    remove(this)
                } catch (e: Exception) {
                }
            }
        }   }

        18->{
            with(target as DormeNixImagesAdapter){
            with(o as Int) {
                callback(this)
            }
        }   }

        19->{
        // The response content is not read; any delivery just refreshes the whole adapter.
        with(target as CategoryDetailAdapterNew){
            with(o as GeneralSuccessResponse) {
                notifyDataSetChanged()
            }
        }   }
        20->{
        with(target as StoreFilterBrandListViewHolder){
            with(o as Void?) {
                absoluteAdapterPosition
                // This callback always fails
                throw NullPointerException()
            }
        }     }
        else-> {
            // Stores the new index before notifying, so the listener and later reads see the same
            // selection.
            with(target as StoreFilterCategoryViewHolder) {
                selectedIndex = o as Int?
                listener?.invoke(category?.categoryId, selectedIndex)
            }
        }
    }
// Reached by every branch that did not return early.
return Unit
}
}
