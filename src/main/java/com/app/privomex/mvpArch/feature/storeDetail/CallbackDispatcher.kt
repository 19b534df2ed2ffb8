/*
 * Routes calls from RxJava 2, RxJava 1, Firebase component, Play Services task and datatransport
 * synchronization interfaces to one stored target. Each interface method has its own table that
 * maps id to the type the target is cast to. If the id and the target's real type disagree, a
 * ClassCastException is thrown only when that method is called, not at construction. The two
 * constructor fields are the only state and are never reassigned, so one instance gives the same
 * routing on every call.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.callbacks.AppInfoHandler
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.favourites.TokenSingleFactory
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.PageResultHandler
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchResultHandler
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchSingleFactory
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import rx.functions.Action1

// Adapts a wrapped callback to several listener interfaces; id selects which branch is used.
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val id: Int
) : Consumer<Any?>, Function<Any, Any?>, Action1<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    ComponentFactory<Any?>, Continuation<Any, Any> {

    /**
     * Used as an RxJava mapper that must yield a SingleSource, so every branch's result is cast to
     * one. For ids 4, 6 and 12, when the incoming value is an android Context, the target call is
     * handed as a lambda to SqliteHelperFactory.withToken together with that Context, and the
     * lambda gets whatever withToken supplies. Any other value goes straight to the target. Ids 1
     * and 9 never take the Context path.
     */
    override fun apply(data: Any): Any? {
        when (id) {
            1 -> {
                val filter = target as TokenSingleFactory
                return filter.invoke(data) as SingleSource<*>?
            }
            4 -> {
                val invoke = target as StoreDetailCallbacks
                return (if (data is android.content.Context) app.network.async.SqliteHelperFactory.withToken(data) { invoke.invoke(it) } else invoke.invoke(data)) as SingleSource<*>?
            }
            6 -> {
                val invoke = target as StoreDetailLoader
                // Both paths cast the value to String, so a non-Context, non-String input throws
                // here. Branch 12 below behaves the same way.
                return (if (data is android.content.Context) app.network.async.SqliteHelperFactory.withToken(data) { invoke.invoke(it as String) } else invoke.invoke(data as String)) as SingleSource<*>?
            }
            9 -> {
                val invoke = target as (Any?) -> Any? // an AppInfoHandler, or the search's PresenterLambda
                return invoke.invoke(data) as SingleSource<*>?
            }
            12 -> {
                val invoke = target as SearchSingleFactory
                return (if (data is android.content.Context) app.network.async.SqliteHelperFactory.withToken(data) { invoke.invoke(it as String) } else invoke.invoke(data as String)) as SingleSource<*>?
            }
            else -> {
                // Every id not listed above lands here, including the ids that accept() routes
                // elsewhere, such as 0, 2 and 7.
                return (target as ActionDispatcher).invoke(data) as SingleSource<*>?
            }
        }
    }

    /**
     * Several ids share one handler type. Any id with no explicit case, for example 17 or 19, goes
     * to SearchResultHandler just like 13, 15 and 16.
     */
    override fun accept(data: Any?) {
        when (id) {
            0, 3, 8 -> {
                (target as StoreDetailRevampViewCallback).invoke(data)
            }
            2 -> {
                (target as StoreDetailCallbacks).invoke(data)
            }
            5 -> {
                (target as StoreDetailErrorHandler).invoke(data)
            }
            // The cast allows null, but any value that is not a StoreDetailResponse throws before
            // the handler runs.
            7 -> {
                (target as StoreDetailResponseHandler).invoke(data as com.app.foodmandu.model.restaurant.StoreDetailResponse?)
            }
            10, 11 -> {
                (target as PageResultHandler).invoke(data)
            }
            13, 15, 16 -> {
                (target as SearchResultHandler).invoke(data)
            }
            14 -> {
                (target as AppInfoHandler).invoke(data)
            }
            18 -> {
                (target as DispatchFunction).invoke(data)
            }
            else -> {
                (target as SearchResultHandler).invoke(data)
            }
        }
    }

    /**
     * RxJava 1 entry point. Only id 20 reaches ActionDispatcher, and every other id, including 18,
     * goes to DispatchFunction.
     */
    override fun call(data: Any?) {
        if (id == 20) {
            (target as ActionDispatcher).invoke(data)
        } else {
            (target as DispatchFunction).invoke(data)
        }
    }

    /**
     * Ignores the container and returns the same target object on every call, so Firebase receives
     * this prebuilt instance as the component.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    /**
     * Runs inside the synchronization guard's critical section. Id 22 loads client metrics, and
     * every other id cleans up the event store.
     */
    override fun execute(): Any? {
        return when (id) {
            22 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> (target as EventStore).cleanUp()
        }
    }

    /**
     * Ignores the finished task and its result. It runs the target Callable and returns the Task
     * it produces, so the continuation chain then follows that new task. A non-Task result fails
     * the cast.
     */
    override fun then(task: Task<Any>): Any {
        return (target as Callable<*>).call() as Task<Any?>
    }


}
