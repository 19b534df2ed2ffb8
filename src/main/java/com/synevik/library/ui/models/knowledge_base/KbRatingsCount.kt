/*
 * Holds parcelable counts of positive, negative and neutral ratings, which can be built from the
 * remote rating counts.
 */
package com.synevik.library.ui.models.knowledge_base

import android.os.Parcelable
import com.synevik.library.repository.models.remote.knowledge_base.NKbRatingsCount
import kotlinx.parcelize.Parcelize

@Parcelize
internal class KbRatingsCount(
    val positiveCount: Int,
    val negativeCount: Int,
    val neutralCount: Int
): Parcelable {
    /**
     * Maps great to positive, poor to negative and average to neutral.
     */
    constructor(count: NKbRatingsCount): this(count.great, count.poor, count.average)
}
