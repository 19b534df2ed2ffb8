/*
 * Immutable, all-nullable holder of vendor name, order number, customer id and delivery time.
 */
package com.app.foodmandu.model.syneVik

class SynevikCustomData(
    val vendorName:String? = null,
    val orderNumber:String? = null,
    val customerId:Int?= null,
    val deliveryDateTime:String? = null
)
