package com.app.privomex.model.listener

interface TrendingDataListener {
    fun onTrendingDataFetch(fetch: String?)
    fun onTrendingDataFailed(message: String?)
    fun onServiceUnavailable(cause: String?)
}
