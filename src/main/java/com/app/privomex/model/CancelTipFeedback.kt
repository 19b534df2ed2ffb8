/*
 * Persists cancellation tip feedback options, parsed from JSON id and value keys, as rows of the
 * CancelTipFeedback table through ActiveAndroid.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.google.gson.annotations.SerializedName

@Table(name = "CancelTipFeedback")
class CancelTipFeedback(
        @Column
        @SerializedName("id")
        var fid: String = "",
        @Column
        @SerializedName("value")
        var value: String? = ""
) : Model() {
    var isSelected: Boolean = false

    companion object {
        fun deleteAll(): MutableList<Model>? {
            return Delete().from(CancelTipFeedback::class.java).execute()
        }

        /**
         * Loads every row, with no filter or ordering clause.
         */
        fun getAll(): MutableList<CancelTipFeedback> {
            return Select().from(CancelTipFeedback::class.java).execute<CancelTipFeedback>()
        }

    }
}
