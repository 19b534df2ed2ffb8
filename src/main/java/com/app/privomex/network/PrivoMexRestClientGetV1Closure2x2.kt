/*
 * Access-token completion callback that ignores the result and always throws NullPointerException.
 */
package com.app.foodmandu.network

class PrivoMexRestClientGetV1Closure2x2 : PrivoMexRestClient.AccessTokenTaskCompleteListener {
    override fun onAccessTokenComplete(result: String?) {
        throw NullPointerException()
    }
}
