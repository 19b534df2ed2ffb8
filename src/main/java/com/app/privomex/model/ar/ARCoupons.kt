/*
 * Serializable coupon record; rules is the only non-nullable field, so it must always be given.
 */
package com.app.foodmandu.model.ar

import java.io.Serializable

class ARCoupons(val id: Int?,
                val title: String?,
                val code: String?,
                val rules: String,
                val expiry: String?) : Serializable
