package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.uri.SUri

/** Builds the chat screen's file model from a sent (remote) file or a file still on the device. */
abstract class AbstractFileMapper {

    /** A remote file: its link is the file's url, else its name under [baseUrl]. */
    fun createFile(
        baseUrl: String,
        originalName: String?,
        name: String?,
        extension: String?,
        size: Long,
        url: String?
    ): MessageModel.File = MessageModel.File(
        name = name,
        originalName = originalName,
        cdnName = name,
        extension = extension,
        size = size.toString(),
        url = url?.takeIf { it.isNotBlank() } ?: "$baseUrl/$name",
        link = url,
    )

    /** A file of the customer's that is still being sent: it is read from its uri. */
    fun createFile(
        customerId: Int?,
        originalName: String?,
        cdnName: String?,
        extension: String?,
        size: Long?,
        uri: SUri?
    ): MessageModel.File = MessageModel.File(
        id = customerId ?: -1,
        name = originalName,
        originalName = originalName,
        cdnName = cdnName,
        extension = extension,
        size = size?.toString(),
        uri = uri,
    )
}
