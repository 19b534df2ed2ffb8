/*
 * Carries the details of one sign-in through an outside provider: the user's email, user name and
 * full name, the provider kind as a SocialLoginType, and the token and provider id. All six values
 * come in through the constructor and can be replaced through setters; nothing here checks or
 * derives them.
 */
package com.app.foodmandu.model;

import com.app.foodmandu.enums.SocialLoginType;

public class SocialLogin {
    private String email;
    private String userName;
    private String fullName;

    /**
     * Taken from the SocialLoginType enum; it may be null, since neither the constructor nor the
     * setter checks it.
     */
    private SocialLoginType socialLoginType;
    /**
     * Held exactly as given; this class neither parses nor validates it.
     */
    private String token;
    private String providerId;

    public SocialLogin(String email,String userName, String fullName, SocialLoginType socialLoginType, String token, String providerId) {
        this.email=email;
        this.userName=userName;
        this.fullName = fullName;
        this.socialLoginType = socialLoginType;
        this.token = token;
        this.providerId=providerId;
    }


    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProviderId() {
        return providerId;
    }

    public SocialLoginType getSocialLoginType() {
        return socialLoginType;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setSocialLoginType(SocialLoginType socialLoginType) {
        this.socialLoginType = socialLoginType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
