/*
 * Pairs prn with referenceID for a checkout payment; both nullable.
 */
package com.app.foodmandu.model.checkout

class EsewaCheckoutData(val prn: String?, val referenceID: String?)
