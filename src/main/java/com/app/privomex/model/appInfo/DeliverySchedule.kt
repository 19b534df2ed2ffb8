/*
 * Binds one record to both an ActiveAndroid table row and a Gson JSON object, with each of its
 * four nullable fields mapped to a column and a JSON key.
 */
package com.app.foodmandu.model.appInfo

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets ActiveAndroid and Gson create an instance before
 * filling its fields.
 */
@Table(name = "DeliverySchedule")
open class DeliverySchedule() : Model() {

    @Column
    @SerializedName("ProductDeliveryTargetId")
    var productDeliveryTargetId: Int? = null

    @Column
    @SerializedName("TargetLabel")
    var targetLabel: String? = null

    @Column
    @SerializedName("TargetDesc")
    var targetDesc: String? = null

    @Column
    @SerializedName("TargetIcon")
    var targetIcon: String? = null

    /**
     * Delegates to this() first so Model's constructor runs, then sets all four fields.
     */
    constructor(
        productDeliveryTargetId: Int?,
        targetLabel: String?,
        targetDesc: String?,
        targetIcon: String?
    ) : this() {
        this.productDeliveryTargetId = productDeliveryTargetId
        this.targetLabel = targetLabel
        this.targetDesc = targetDesc
        this.targetIcon = targetIcon
    }
}
