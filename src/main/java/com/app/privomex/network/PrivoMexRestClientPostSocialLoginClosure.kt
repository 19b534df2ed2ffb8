/*
 * Handles access-token completion by throwing NullPointerException on every call, whatever the
 * result.
 */
package com.app.foodmandu.network

class PrivoMexRestClientPostSocialLoginClosure : PrivoMexRestClient.AccessTokenTaskCompleteListener {
    override fun onAccessTokenComplete(result: String?) {
        throw NullPointerException()
    }
}
