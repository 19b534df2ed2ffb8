/*
 * Produces the fixed text for a rating request tech message, taking no data from any message.
 */
package com.synevik.library.repository.models.mappers.messages.tech

import android.content.Context
import com.synevik.library.utils.extensions.formatRes

internal class HcRequestRatingFormatter(
    private val context: Context
) : HcTechMessageFormatter() {

    override fun format(): CharSequence {
        return context.formatRes(2132017528)
    }
}
