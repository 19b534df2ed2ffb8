/*
 * Adapts the feature's plain Kotlin functions to RxJava. As a Function, it turns an emitted value
 * into the next Single; as a Consumer, it passes a result on to a view callback. A delegate whose
 * type doesn't match its mode fails with a ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailFetchFunction
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailLoader
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampDataCallback

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// The mode decides which kind of delegate handles the call.
class StoreDetailRxAdapter(
    private val delegate: Function1<*, *>,
    private val mode: Int
) : Function<Any, SingleSource<Any>>, Consumer<Any> {
    override fun apply(t: Any): SingleSource<Any> {
        if (t is android.content.Context) @Suppress("UNCHECKED_CAST") return app.network.async.SqliteHelperFactory.withToken(t) { apply(it!!) } as SingleSource<Any> // fed the view's context: the token first
        // Example: the load action's mode 16 matches no listed case, so the token string falls
        // through to the loader.
        val result = when (mode) {
            0 -> (delegate as StoreDetailTokenMapper).invoke(t as String)
            3 -> (delegate as StoreDetailFetchFunction).invoke(t as String)
            6, 9 -> (delegate as StoreDetailTokenSingleFactory).invoke(t as String)
            12, 15 -> (delegate as DispatchFunction).invoke(t)
            else -> (delegate as StoreDetailLoader).invoke(t as String)
        }
        @Suppress("UNCHECKED_CAST")
        return result as SingleSource<Any>
    }

    override fun accept(result: Any) {
        when (mode) {
            // Mode 21, the load action's success path, reaches the view updater; its failure mode
            // 22 falls through to the result consumer below.
            4, 10, 17, 21 -> (delegate as StoreDetailViewUpdater).invoke(result)
            7, 13 -> (delegate as StoreDetailRevampDataCallback).invoke(result)
            else -> (delegate as StoreDetailResultConsumer).invoke(result)
        }
    }
}
