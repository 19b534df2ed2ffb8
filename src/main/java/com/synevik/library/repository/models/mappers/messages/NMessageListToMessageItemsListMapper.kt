/*
 * Builds the MessagesDataBundle for a conversation. Each remote message is parsed by the
 * single-message mapper, and the rating settings are then derived from the mapped list. Tech data
 * is read from the first "request_rating" message, and the rating prompt depends on which of the
 * two rating markers appear.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagesDataBundle
import com.synevik.library.utils.Mapper

internal class NMessageListToMessageItemsListMapper(
    private val messageMapper: NMessageToMessageItemMapper
) : Mapper<List<NMessage>, MessagesDataBundle> {
    override suspend fun map(
        input: List<NMessage>
    ): MessagesDataBundle {
        val mappedMessages = ArrayList<MessageModel>().apply {
            input.forEach {
                // A message whose parse throws an Exception is printed and skipped, so the
                // remaining messages are still returned.
                try {
                    add(messageMapper.parse(it))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Both lookups take the first match only, and each gives -1 when no message carries that
        // text.
        val requestIndex = mappedMessages.indexOfFirst { it.text == "request_rating" }
        val setIndex = mappedMessages.indexOfFirst { it.text == "set_rating" }
        // getOrNull gives null for index -1, so ratingType then falls back to 3 and inversion to
        // false.
        val lastTech = mappedMessages.getOrNull(requestIndex)?.tech
        // Rating is requested only when a request_rating exists and no set_rating does; indices 2
        // and -1 give true, while 2 and 5 give false.
        return MessagesDataBundle(
            ratingType = lastTech?.ratingType ?: 3,
            isRatingInverted = lastTech?.isRatingInverted ?: false,
            shouldRequestRating = requestIndex >= 0 && setIndex < 0,
            messages = mappedMessages
        )
    }
}
