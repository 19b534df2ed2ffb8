/*
 * Stores a feedback title in the RateFeedback table through ActiveAndroid and carries a list of
 * QaFeedback items in memory. The companion helpers clear the table or read back its first row.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select

@Table(name = "RateFeedback")
open class RateFeedBack : Model {
    @Column
    var title: String? = ""



    var qaFeedbackList: MutableList<QaFeedback> = arrayListOf()

    constructor()

    constructor(title: String) {
        this.title = title
    }

    constructor(title: String?, qaFeedbackList: List<QaFeedback>) {
        this.title = title
        // Copies the given items into this object's own list rather than keeping the caller's
        // list.
        this.qaFeedbackList.addAll(qaFeedbackList)
    }


    companion object {
        fun deleteAll(): List<Model>? {
            return Delete().from(RateFeedBack::class.java).execute()
        }

        fun get(): RateFeedBack? {
            return Select().from(RateFeedBack::class.java).executeSingle<RateFeedBack>()
        }

    }
}
