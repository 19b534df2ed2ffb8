/*
 * Carries a transaction record read from JSON by Gson, with each property bound to an upper-case
 * key through @SerializedName. Every setter is private, so values come in only through
 * deserialization and other code can only read them. A key missing from the JSON leaves its
 * property null.
 */
package com.app.foodmandu.model.connectips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cipsjsonstr : Serializable {
    @Expose
    @SerializedName("TXNID")
    var txnId: String? = null
        private set

    @Expose
    @SerializedName("APPNAME")
    var appName: String? = null
        private set

    @Expose
    @SerializedName("APPID")
    var appId: String? = null
        private set

    @Expose
    @SerializedName("TXNDATE")
    var txnDate: String? = null
        private set

    @Expose
    @SerializedName("TXNCRNCY")
    var txnCrncy: String? = null
        private set

    @Expose
    @SerializedName("PARTICULARS")
    var particulars: String? = null
        private set

    @Expose
    @SerializedName("TXNAMT")
    var txnAmt: String? = null
        private set

    @Expose
    @SerializedName("REFERENCEID")
    var referenceId: String? = null
        private set

    @Expose
    @SerializedName("REMARKS")
    var remarks: String? = null
        private set

    @Expose
    @SerializedName("TOKEN")
    var token: String? = null
        private set

    @Expose
    @SerializedName("MERCHANTID")
    var merchantId: String? = null
        private set

    @Expose
    @SerializedName("TOKEN_ENC")
    var tokenEnc: String? = null
        private set
}
