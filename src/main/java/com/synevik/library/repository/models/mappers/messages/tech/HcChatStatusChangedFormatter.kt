/*
 * Builds the display text for a chat status change tech message from the message's tech status,
 * its human flag and the optional user's name. A status with no user name shows either a masking
 * person title (non-human) or a status label. Statuses 1 to 4 with a name show the label plus the
 * name, and status 5 with a name uses its own string.
 */
package com.synevik.library.repository.models.mappers.messages.tech

import android.content.Context
import com.synevik.library.R
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.NounCase
import com.synevik.library.utils.extensions.formatRes
import java.util.Locale

internal class HcChatStatusChangedFormatter(
    private val context: Context,
    private val message: MessageModel,
    private val user: HcUserModel?
) : HcTechMessageFormatter() {

    override fun format(): CharSequence {
        val userName = user?.name
        val status = message.tech?.status
        val isHuman = message.tech?.isHuman
        return when {
            // With no name, only an explicit false human flag takes the title branch; true or null
            // falls through to the status label.
            status != null && userName == null -> {
                if (isHuman == false) {
                    // Prefers the nominative variant of the title, falling back to the base string
                    val titleEntryName = context.resources.getResourceEntryName(R.string.hc__masking_person_title)
                    // Looks up a string named after the base entry plus "_nominative"; if absent,
                    // getIdentifier returns 0, getString throws, and the base title is used.
                    val personTitle = try {
                        val caseSuffix = NounCase.NOMINATIVE.name.lowercase(Locale.ROOT)
                        context.getString(
                            context.resources.getIdentifier(
                                titleEntryName + "_" + caseSuffix,
                                "string",
                                context.packageName
                            )
                        )
                    } catch (e: Exception) {
                        context.getString(R.string.hc__masking_person_title)
                    }
                    context.formatRes(2132017531, personTitle)
                } else {
                    // Status is a one-based index into the array: status 2 reads element 1, and 0
                    // or a value past the end gives an empty label.
                    context.formatRes(
                        2132017525,
                        context.resources.getStringArray(R.array.hc__default_chat_statuses)
                            .getOrNull(status - 1).orEmpty()
                    )
                }
            }
            // Only statuses 1 to 4 pair a label with the user name.
            status != null && userName != null && status in listOf(1, 2, 3, 4) -> {
                context.formatRes(
                    2132017526,
                    context.resources.getStringArray(R.array.hc__default_chat_statuses)
                        .getOrNull(status - 1).orEmpty(),
                    userName
                )
            }
            // Status 5 with a name has its own string; any other case, including a null status,
            // returns an empty string.
            status == 5 && userName != null -> {
                context.formatRes(2132017530, userName)
            }
            else -> ""
        }
    }
}
