/*
 * Converts a remote NFile into a MessageModel.File by handing its fields, plus the configured
 * baseUrl, to the inherited createFile, and can be called directly or through the suspend Mapper
 * interface.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.mappers.messages.AbstractFileMapper
import com.synevik.library.repository.models.remote.messages.NFile
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.Mapper

internal class NFileToMessageFileMapper(
    val baseUrl: String
) : AbstractFileMapper(), Mapper<NFile, MessageModel.File> {
    fun toMessageFile(file: NFile): MessageModel.File {
        // The name passed on is cdnName when that is non-null, otherwise name; the other fields go
        // through unchanged.
        return createFile(
            baseUrl = baseUrl,
            originalName = file.originalFilename,
            name = file.cdnName ?: file.name,
            extension = file.extension,
            size = file.size,
            url = file.url
        )
    }

    /**
     * Only delegates to toMessageFile, so both entry points give the same result.
     */
    override suspend fun map(input: NFile): MessageModel.File {
        return toMessageFile(input)
    }
}
