/*
 * Runs one deferred job picked by an integer selector, with its three inputs passed in untyped and
 * cast back inside run. Selector 0 restarts a GET request and selector 1 starts a logged-in GET.
 * Selector 4 merges a page of orders into an order history screen's list and adapter. Any other
 * selector reports whether a suggestion list is empty and closes the progress indicator. The
 * message handlers post instances of this class after 500 ms, so it runs on the thread of the
 * Handler that posts it.
 */
package app.network.async

import android.content.Context
import android.view.View
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.feature.shared.repository.HostActivityRepositoryGetWithTagClosure1x1
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryAdapterNew
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryItemAction
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import app.callbacks6.ActionInvoker

/**
 * What first, second and third must hold depends on selector. A value of the wrong type for the
 * chosen branch throws ClassCastException only when run is called, not when the object is built.
 */
class DeferredTaskRunnable(
    private val first : Any?,
    private val selector : Int,
    private val second: Any?,
    private val third : Any?,
) : Runnable {


    override fun run() {
        when(selector){
            0 ->{
                // The call takes its arguments in a different order from the constructor: first is
                // the Context, third is the response handler and second is the URL string.
                PrivoMexRestClient.get(first as Context,third as AsyncHttpResponseHandler, second as String)
            }
            1 ->{
                // Wraps the URL and handler in a mode-1 RequestMessageHandler. Its mode-1 branch
                // requires the handler to be a HostActivityRepositoryGetWithTagClosure1x1.
                PrivoMexRestClient.ensureLoggedIn(RequestMessageHandler(
                    second as String,third as HostActivityRepositoryGetWithTagClosure1x1, first as Context,1))
            }
            4 ->
                run {
                    val fragment = first as OrderHistoryFragmentNew
                    val list = second as ArrayList<Nothing>?
                    val orderStatus = third as OrderStatus
                    // When there is no adapter yet, the orders are appended first and the adapter
                    // is built over the same list. If the fragment has no context, the adapter
                    // stays null and the RecyclerView is given null.
                    if (fragment.adapter == null) {
                        if (list != null) {
                            fragment.orders.addAll(list)
                        }
                        fragment.adapter = fragment.context?.let {
                            OrderHistoryAdapterNew(
                                it, fragment.orders, orderStatus,
                                ActionInvoker(fragment, 3),
                                OrderHistoryItemAction(fragment, 0),
                                OrderHistoryItemAction(fragment, 1),
                                OrderHistoryItemAction(fragment, 2)
                            )
                        }
                        fragment.binding?.recyclerView?.adapter = fragment.adapter
                    } else {
                        if(fragment.orders.contains(null)) {
                            // If the list holds any null, the last entry is removed and its old
                            // index is reported. For example, five entries become four and
                            // notifyItemRemoved(4) is sent.
                            fragment.orders.removeAt(fragment.orders.size - 1)
                            fragment.adapter?.notifyItemRemoved(fragment.orders.size)
                        }


                        if (list != null) {
                            fragment.orders.addAll(list)
                        }
                        // Page 1 redraws the whole list. Later pages report only the appended
                        // range: 10 old orders plus 5 new ones give size 15 and
                        // notifyItemRangeInserted(10, 5).
                        if (fragment.page == 1) {
                            fragment.adapter?.notifyDataSetChanged()
                        } else if (list != null) {
                            fragment.adapter?.notifyItemRangeInserted(
                                fragment.orders.size - list.size,
                                list.size
                            )
                        }
                    }
                    // With at least one order the empty text is hidden, and with none it is shown.
                    // updateListVisibility gets the matching flag in each case.
                    if (fragment.orders.size > 0) {
                        fragment.updateListVisibility(false)
                        fragment.binding?.emptyText?.visibility = View.GONE
                    } else {
                        fragment.updateListVisibility(true)
                    }
                    if (fragment.orders.size < 1) {
                        fragment.binding?.emptyText?.visibility = View.VISIBLE
                    }
                }
            else -> {
                val suggestions = first as ArrayList<String>
                val listener = third as EmptyListener

                run {
                    // An empty list triggers onEmpty and any other size triggers onNotEmpty. The
                    // progress indicator is dismissed in both cases.
                    if (suggestions.size == 0) {
                        listener.onEmpty()
                    } else {
                        listener.onNotEmpty()
                    }
                }
                Util.dismissProgress()
            }
        }

    }
}
