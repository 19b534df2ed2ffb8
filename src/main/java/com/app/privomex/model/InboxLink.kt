/*
 * Describes the target of an inbox entry: a type and action string, optional ids for vendor,
 * categories, menu, order, notification and product, and a layout name, keyword, url and content.
 * Gson fills the fields by their JSON keys, and the Parcelable methods carry the object in an
 * Intent or Bundle. A Parcel is read by position, so writeToParcel and the Parcel constructor must
 * visit the fourteen fields in the same order.
 */
package com.app.foodmandu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class InboxLink() : Parcelable {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("vendorId")
    @Expose
    var vendorId: Long? = null

    @SerializedName("categoryId")
    @Expose
    var categoryId: Long? = null

    @SerializedName("menuCategoryId")
    @Expose
    var menuCategoryId: Long? = null

    @SerializedName("menuId")
    @Expose
    var menuId: Long? = null

    @SerializedName("orderId")
    @Expose
    var orderId: Long? = null

    @SerializedName("layoutName")
    @Expose
    var layoutName: String? = null

    @SerializedName("keyword")
    @Expose
    var keyword: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("content")
    @Expose
    var content: String? = null

    @SerializedName("notificationId")
    @Expose
    var notificationId: Long? = null

    @SerializedName("layoutCategoryId")
    @Expose
    var layoutCategoryId: Long? = null

    @SerializedName("productId")
    @Expose
    var productId: Long? = null


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString and nullable Longs through writeValue, which writes a type
     * tag so a null id comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(action)
        parcel.writeValue(vendorId)
        parcel.writeValue(categoryId)
        parcel.writeValue(menuCategoryId)
        parcel.writeValue(menuId)
        parcel.writeValue(orderId)
        parcel.writeString(layoutName)
        parcel.writeString(keyword)
        parcel.writeString(url)
        parcel.writeString(content)
        parcel.writeValue(notificationId)
        parcel.writeValue(layoutCategoryId)
        parcel.writeValue(productId)
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping any pair would shift
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        action = parcel.readString()
        // readValue returns null for a written null, and the safe cast turns any non-Long value
        // into null instead of throwing.
        vendorId = parcel.readValue(Long::class.java.classLoader) as? Long
        categoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        menuCategoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        menuId = parcel.readValue(Long::class.java.classLoader) as? Long
        orderId = parcel.readValue(Long::class.java.classLoader) as? Long
        layoutName = parcel.readString()
        keyword = parcel.readString()
        url = parcel.readString()
        content = parcel.readString()
        notificationId = parcel.readValue(Long::class.java.classLoader) as? Long
        layoutCategoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        productId = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel an InboxLink.
     */
    companion object CREATOR : Parcelable.Creator<InboxLink> {
        override fun createFromParcel(parcel: Parcel): InboxLink {
            return InboxLink(parcel)
        }

        override fun newArray(size: Int): Array<InboxLink?> {
            return arrayOfNulls(size)
        }
    }
}
