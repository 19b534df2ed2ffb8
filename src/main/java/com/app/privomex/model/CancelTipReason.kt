/*
 * Stores a cancellation tip reason's title in the CancelTipReason table through ActiveAndroid; the
 * companion either wipes the table or reads one row back.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.google.gson.annotations.SerializedName

@Table(name = "CancelTipReason")
class CancelTipReason : Model() {

    @Column
    @SerializedName("title")
    var title: String? = ""

    companion object {
        fun deleteAll(): MutableList<Model>? {
            return Delete().from(CancelTipReason::class.java).execute()
        }

        /**
         * Returns only one row, or null when the table is empty.
         */
        fun get(): CancelTipReason? {
            return Select().from(CancelTipReason::class.java).executeSingle<CancelTipReason>()
        }
    }
}
