/*
 * Trending data callbacks for a fetched string, a failure message or a service-unavailable cause.
 */
package com.app.foodmandu.model.listener

interface TrendingDataListener {
    fun onTrendingDataFetch(fetch: String?)
    fun onTrendingDataFailed(message: String?)
    fun onServiceUnavailable(cause: String?)
}
