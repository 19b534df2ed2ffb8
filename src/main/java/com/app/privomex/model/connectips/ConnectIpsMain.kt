/*
 * Holds a Gson-parsed, Serializable response: a nested cipsjsonstr object plus the RU, PRN and
 * RequestURL strings.
 */
package com.app.foodmandu.model.connectips

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConnectIpsMain : Serializable {
    @SerializedName("cipsjsonstr")
    var mainData: Cipsjsonstr? = null
        /**
         * Outside code can only read this; Gson fills it through reflection.
         */
        private set

    @SerializedName("RU")
    val ru: String? = ""

    @SerializedName("PRN")
    val prn: String? = ""

    @SerializedName("RequestURL")
    val requestUrl: String? = ""
}
