package com.app.foodmandu.enums

/***
 *  @FACEBOOK =0
 *  @Google =1
 *  @Privomex =2
 */
enum class SocialLoginType {

    FACEBOOK,GOOGLE,PRIVOMEX
}
