/*
 * Serializable like its coupon elements; radius defaults to 1, and coupons can be reassigned.
 */
package com.app.foodmandu.model.ar

import java.io.Serializable

class ARPreResult(
        var coupons: List<ARCoupons>?,
        val noMessage: String?,
        val rules: String?,
        val radius: Int = 1
) : Serializable
