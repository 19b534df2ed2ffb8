/*
 * Turns a rating tech message into display text by mapping the stored rating to a label for its
 * scale and inserting it into one formatted resource.
 */
package com.synevik.library.repository.models.mappers.messages.tech

import android.content.Context
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.formatRes

private const val MAX_THREE_STAR_RATING = 3

private const val MAX_FIVE_STAR_RATING = 5

internal class HcSetRatingFormatter(
    private val context: Context,
    private val message: MessageModel
) : HcTechMessageFormatter() {

    override fun format(): CharSequence {
        val rating = message.tech?.rating ?: 0
        // A missing scale counts as three-point; only exactly 5 selects the five-point table.
        val maxScale = message.tech?.maxScale ?: MAX_THREE_STAR_RATING
        val content = if (maxScale == MAX_FIVE_STAR_RATING) {
            // Five-point ratings match only multiples of ten from 10 to 50; other values,
            // including a missing rating read as 0, show as digits, so 25 becomes "25".
            when (rating) {
                10 -> context.getString(2132017434)
                20 -> context.getString(2132017433)
                30 -> context.getString(2132017430)
                40 -> context.getString(2132017432)
                50 -> context.getString(2132017431)
                else -> rating.toString()
            }
        } else {
            when (rating) {
                1 -> context.getString(2132017433)
                2 -> context.getString(2132017430)
                3 -> context.getString(2132017431)
                else -> rating.toString()
            }
        }
        return context.formatRes(2132017527, content)
    }
}
