package com.app.foodmandu.feature.http

import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.network.GuestLoginCallback

class SocialLoginService {
    var loginType: SocialLoginType? = null
    var loginStatusListener: GuestLoginCallback? = null

}
