/*
 * Carries a list of messages with rating flags and a rating type, with hashCode and toString
 * ordering fields differently from the constructor.
 */
package com.synevik.library.ui.models.messages

data class MessagesDataBundle(
    val ratingType: Int,
    val messages: List<MessageModel>,
    val shouldRequestRating: Boolean,
    val isRatingInverted: Boolean,
) {
    // Hashed and printed in the order: messages, shouldRequestRating, ratingType, isRatingInverted
    override fun hashCode(): Int {
        // Folds fields with multiplier 31; equals stays generated over the same four fields, so
        // equal bundles hash equally.
        var result = messages.hashCode()
        result = result * 31 + shouldRequestRating.hashCode()
        result = result * 31 + ratingType.hashCode()
        result = result * 31 + isRatingInverted.hashCode()
        return result
    }

    override fun toString(): String =
        "MessagesDataBundle(messages=$messages, shouldRequestRating=$shouldRequestRating, " +
                "ratingType=$ratingType, isRatingInverted=$isRatingInverted)"
}
