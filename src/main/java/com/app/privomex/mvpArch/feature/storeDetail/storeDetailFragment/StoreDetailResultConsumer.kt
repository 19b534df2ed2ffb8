/*
 * Turns an outcome into view calls chosen by the mode fixed at construction. Most modes expect a
 * Throwable and show its message, while mode 9 expects a StoreConfig.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.StoreConfig

class StoreDetailResultConsumer(
    private val view: StoreDetailRevampFragmentView,
    private val mode: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (mode) {
            // Only this branch tolerates a null value; the other casts are non-null and throw on
            // null.
            0 -> view.showMessage((value as Throwable?)?.localizedMessage)
            1 -> {
                view.showMessage((value as Throwable).message)
                view.showRetry()
            }
            2, 3 -> {
                view.updateCartSummary()
                view.showProgress()
                view.openCart() // the basket bar's tap: the cart synced, its basket opens
            }
            4 -> {
                view.showMessage((value as Throwable).message)
                view.showProgress()
            }
            9 -> {
                val config = value as StoreConfig
                // A store that is out of service or has id "0" also gets showProgress, but its
                // config is shown in every case.
                if (config.outOfService == true || config.storeId == "0") {
                    view.showProgress()
                }
                view.showStoreConfig(config)
            }
            else -> {
                // Mode 11, which the load action uses for failures, lands here, so progress is
                // updated before the message.
                view.showProgress()
                view.showMessage((value as Throwable).message)
            }
        }
    }
}
