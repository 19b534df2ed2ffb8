/*
 * Gson-mapped shopping cart line holding product, vendor, quantity, note, price, description and
 * cart identifiers. Each field reads the JSON key named in its SerializedName, and most of those
 * keys are capitalized.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

open class ShoppingCartItem {
    /**
     * Ids and quantity default to null, and text fields default to an empty string that stays when
     * the JSON omits the key.
     */
    @SerializedName("ProductId")
    var productId: Int? = null
    @SerializedName("Quantity")
    var quantity: Int? = null
    @SerializedName("VendorId")
    var vendorId: String? = ""

    @SerializedName("Note")
    var note: String? = ""

    @SerializedName("Name")
    var name: String? = ""

    @SerializedName("Price")
    var price: String? = ""

    @SerializedName("Description")
    var description: String? = ""

    @SerializedName("amount")
    var amount: String? = ""

    @SerializedName("attributesXml")
    var attributesXml: String? = ""

    @SerializedName("ShoppingCartId")
    var shoppingCartId: String? = ""


    @SerializedName("ShoppingCartItemId")
    var shoppingCartItemId: String? = ""

    @SerializedName("ProductDeliveryTargetId")
    var productDeliveryTargetId: String? = ""

}
