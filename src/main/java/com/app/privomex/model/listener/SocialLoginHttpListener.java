package com.app.privomex.model.listener;

import com.app.privomex.enums.SocialLoginType;

public interface SocialLoginHttpListener {
    void onServiceUnavailable(String message);

    void setSocialLoginStatus(boolean status, SocialLoginType socialLoginType);
}
