/*
 * Gson model of an eSewa payment configuration that maps each short JSON key to a same-named
 * nullable property, with amounts read as Double or Int and everything else as strings.
 */
package com.app.foodmandu.model.esewa

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EsewaConfigResponse {
    @SerializedName("amt")
    @Expose
    var amt: Double? = null

    @SerializedName("pdc")
    @Expose
    var pdc: Int? = null

    @SerializedName("psc")
    @Expose
    var psc: Int? = null

    /**
     * Unlike amt and tAmt, this is parsed as Int, so a fractional value under this key makes Gson
     * parsing fail.
     */
    @SerializedName("txAmt")
    @Expose
    var txAmt: Int? = null

    // Accessors keep the bean-style names gettAmt/settAmt
    @SerializedName("tAmt")
    @Expose
    @get:JvmName("gettAmt")
    @set:JvmName("settAmt")
    var tAmt: Double? = null

    @SerializedName("pid")
    @Expose
    var pid: String? = null

    @SerializedName("scd")
    @Expose
    var scd: String? = null

    @SerializedName("su")
    @Expose
    var su: String? = null

    @SerializedName("fu")
    @Expose
    var fu: String? = null

    @SerializedName("client_id")
    @Expose
    var clientId: String? = null

    @SerializedName("client_secret")
    @Expose
    var clientSecret: String? = null

    @SerializedName("callbackurl")
    var callbackurl: String? = null
}
