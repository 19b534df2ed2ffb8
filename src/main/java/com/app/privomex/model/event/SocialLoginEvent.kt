/*
 * Pairs a mutable success flag with a non-null SocialLogin that can be reassigned.
 */
package com.app.foodmandu.model.event

import com.app.foodmandu.model.SocialLogin

class SocialLoginEvent(var isSuccess: Boolean, var socialLogin: SocialLogin)
