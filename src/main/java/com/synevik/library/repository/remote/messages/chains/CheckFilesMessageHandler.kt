/*
 * Checks each attachment before a message goes further down the chain. At the first file with no
 * uri or with a size over the limit, it emits a MessageError carrying the chat and message cid and
 * returns false, so later files go unchecked and later handlers never run. A null file list skips
 * the checks and delegates at once.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.extensions.FileSizeException
import com.synevik.library.utils.extensions.OpenFileException
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CheckFilesMessageHandler(val logger: HcLogger) :
    BaseMessageHandler() {

    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ): Boolean {
        val chatId = model.chatId
        // forEach is inline, so the return false below exits handle itself, not just this lambda.
        model.files?.forEach { file ->
            val uri = file.uri
            if (uri == null) {
                logger.debug(TAG, "file uri is null")
                flow.emit(
                    MessagesSender.SendEvent.MessageError(
                        chatId = chatId,
                        messageCid = model.cid,
                        exception = OpenFileException()
                    )
                )

                return false
            }
            val fileSize = uri.size

            // max file size in bytes
            if (fileSize > 16194304L) {
                logger.debug(TAG, "File size is too big")
                flow.emit(
                    MessagesSender.SendEvent.MessageError(
                        chatId = chatId,
                        messageCid = model.cid,
                        exception = FileSizeException()
                    )
                )

                return false
            }
        }
        return super.handle(model, flow, owner)
    }

    companion object {
        const val TAG = "BaseMessageHandler"
    }
}
