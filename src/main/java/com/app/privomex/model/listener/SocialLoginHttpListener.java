/*
 * Receives a social login call's outcome: a service-unavailable message, or a status flag for a
 * login type.
 */
package com.app.foodmandu.model.listener;

import com.app.foodmandu.enums.SocialLoginType;

public interface SocialLoginHttpListener {
    void onServiceUnavailable(String message);

    void setSocialLoginStatus(boolean status, SocialLoginType socialLoginType);
}
