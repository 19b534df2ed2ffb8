/*
 * Bridges the access-token completion callback to the RxJava Single emitter it holds.
 */
package com.app.foodmandu.network

import com.app.foodmandu.util.Util
import io.reactivex.SingleEmitter

class TokenUtilGetTokenClosure1x1x2(
    val emitter: SingleEmitter<String?>
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        // Ignores result and emits Util's token type and access token, separated by one space.
        emitter.onSuccess("${Util.getTokenType()} ${Util.getAccessToken()}")
    }
}
