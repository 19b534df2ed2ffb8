/*
 * Toggles a vendor's favourite state when a logged-in user taps the heart on a category-detail
 * row. With a connection, a vendor that is already a favourite is switched off locally, a reactive
 * chain starts, progress is shown and a delayed task is scheduled. A vendor that is not a
 * favourite is switched on and an add request is sent. In every logged-in case a
 * FavouriteVendorEvent then reports the vendor's flag and row position on the default EventBus.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.content.Context
import android.os.Handler
import android.os.Looper

import app.home.RxCallbackAdapter
import app.network.async.DeferredTaskRunnable
import app.network.async.MethodRetryMessageHandler
import app.network.async.SqliteHelperFactory
import app.functions.ErrorCallback
import app.context.ContextFunction
import app.callbacks.AppInfoHandler

import com.app.foodmandu.R
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.event.FavouriteVendorEvent
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.wrapSingle
import com.app.foodmandu.util.responseHandler.EmptyResponseHandlerResponseHandlerClosure

import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap

import org.greenrobot.eventbus.EventBus

class CategoryDetailViewHolderCheckLoginStatusClosure2(
    private val context: Context?,
    private val categoryDto: HomeSubCategoryDTO?,
    private val holder: CategoryDetailViewHolder,
    private val disposables: CompositeDisposable,
    private val adapter: CategoryDetailAdapterNew,
    private val items: ArrayList<out Any?>?,
    private val emptyListener: EmptyListener?,
) :
    OnClickListener {
    override fun onClicked() {
        // When the user is not logged in nothing happens, and no event is posted.
        if (Util.isLoggedIn()) {
            val isLoggedIn = Util.isLoggedIn()
            if (isLoggedIn) {
                // Without a connection neither the icon nor the flag changes, but the event below
                // is still posted with the unchanged flag.
                if (Util.isNetworkConnected(context)) {
                    if (categoryDto?.isFavouriteInt == true) {
                        // The icon and the model flag change before any request finishes, so the
                        // row shows the new state at once.
                        holder.favouriteIcon.setImageResource(R.drawable.heart_outlined)
                        categoryDto.isFavouriteInt = false

                        // context must be non-null in this branch, because !! throws otherwise.
                        val create = SingleCreate(SqliteHelperFactory(context!!))
                        @Suppress("UNCHECKED_CAST")
                        val single = SingleFlatMap<Any, Any>(
                            create,
                            RxCallbackAdapter(AppInfoHandler(holder, 27, categoryDto, disposables), 17) as io.reactivex.functions.Function<Any, SingleSource<Any>>
                        ).wrapSingle()
                        // The chain is subscribed only when wrapSingle returns non-null. The first
                        // consumer receives the success value and the second receives the error.
                        if (single != null) {
                            val observer = ConsumerSingleObserver(
                                RxCallbackAdapter(ErrorCallback(adapter, 19), 18),
                                RxCallbackAdapter(ContextFunction(context, 2), 19)
                            )
                            single.subscribe(observer)
                            CompositeDisposable().add(observer)
                        }

                        Util.showProgress(context)
                        val handler = Handler(Looper.getMainLooper())
                        // Progress is shown at once. The follow-up task, given the item list,
                        // holder and empty listener, runs on the main thread 1000 ms later whether
                        // or not the chain has finished.
                        handler.postDelayed(DeferredTaskRunnable(items, 10, holder, emptyListener), 1000)

                    } else {
                        holder.favouriteIcon.setImageResource(R.drawable.heart_filled)
                        categoryDto?.isFavouriteInt = true

                        val vendorId = categoryDto?.vendorId.toString()
                        val action = "Add"

                        // Sends VendorId and action Add to vendor/UpdateUserFavorite by way of
                        // ensureLoggedIn.
                        val params = RequestParams()
                        params.put("VendorId", vendorId)
                        params.put("action", action)

                        val handler = EmptyResponseHandlerResponseHandlerClosure()
                        PrivoMexRestClient.ensureLoggedIn(
                            MethodRetryMessageHandler(
                                "vendor/UpdateUserFavorite",
                                params,
                                handler,
                                1
                            )
                        )
                    }
                }
            }
            // This is posted after either branch and also when offline, carrying the flag as it
            // now stands and adapterPosition. adapterPosition can differ from the absolute
            // position while adapter updates are pending. When categoryDto is null, post receives
            // null.
            EventBus.getDefault()
                .post(
                    categoryDto?.let {
                        FavouriteVendorEvent(
                            it.vendorId, it.isFavouriteInt,
                            holder.adapterPosition
                        )
                    }
                )
        }
    }
}
