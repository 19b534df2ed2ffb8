/*
 * Stores rating questions in the ActiveAndroid table RateQuestionaries, one row per question with
 * rate id, title, type, value and default value; the companion reads or clears every row.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select

@Table(name = "RateQuestionaries")
open class QaFeedback() : Model() {
    /**
     * Don't delete these fields
     */
    @Column
    var defaultValue: String? = null

    @Column
    var rateId: String = ""

    @Column
    var title: String? = ""

    @Column
    var type: String? = ""

    @Column
    var value: String? = null

    //POJO
    var pos: Boolean? = null

    companion object {
        /**
         * Deletes every stored row and returns what the delete query yields.
         */
        fun deleteAll(): List<Model> {
            return Delete().from(QaFeedback::class.java).execute<Model>()
        }

        fun getAll(): List<QaFeedback> {
            return Select().from(QaFeedback::class.java).execute()
        }
    }

    /**
     * The id argument goes into rateId, leaving Model's own row id untouched.
     */
    constructor(id: String, title: String?, type: String?, value: String?) : this() {
        this.rateId = id
        this.title = title
        this.type = type
        this.value = value
    }

}
