package com.app.privomex.feature.http

import com.app.privomex.enums.SocialLoginType
import com.app.privomex.network.GuestLoginCallback

class SocialLoginService {
    var loginType: SocialLoginType? = null
    var loginStatusListener: GuestLoginCallback? = null

}
