/*
 * Coroutine body that waits 100 ms and then asks the fragment to select the tab at the position
 * given when it was built.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class StoreDetailRevampFragmentSetStoreCategoryClosure2x1(
    private val fragment: StoreDetailRevampFragment,
    private val selectedPosition: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking a thread; if the scope is cancelled first, selectTab is
        // never reached.
        delay(100)
        fragment.selectTab(selectedPosition)
    }
}
