package com.app.privomex.model.event

import com.app.privomex.model.SocialLogin

class SocialLoginEvent(var isSuccess: Boolean, var socialLogin: SocialLogin)
