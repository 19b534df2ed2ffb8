/*
 * Holds the login type and listener that the social token refresh handler reads when it reports a
 * result.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.model.listener.SocialLoginHttpListener

class SocialLoginService {
    var loginType: SocialLoginType? = null
    var loginStatusListener: SocialLoginHttpListener? = null

}
