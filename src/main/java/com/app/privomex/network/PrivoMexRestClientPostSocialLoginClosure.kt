package com.app.privomex.network

class PrivoMexRestClientPostSocialLoginClosure : PrivoMexRestClient.AccessTokenTaskCompleteListener {
    override fun onAccessTokenComplete(result: String?) {
        throw NullPointerException()
    }
}
