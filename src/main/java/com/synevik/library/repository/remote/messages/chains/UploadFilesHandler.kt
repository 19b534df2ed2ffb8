package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.dao.FilesDao
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Uploads the files of a message ([UploadWarden] runs the UploadWorker, which keeps each uploaded file in [FilesDao])
 * and hands the message on with each file under the name the server stores it by.
 */
internal class UploadFilesHandler(
    private val uploadWarden: UploadWarden,
    private val filesDao: FilesDao,
) : BaseMessageHandler() {

    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner
    ): Boolean {
        val files = model.files
        if (!files.isNullOrEmpty()) {
            uploadWarden.uploadFiles(owner, model.cid, files.mapNotNull { it.uri?.uri?.toString() })
            model.files = files.map { file ->
                val uploaded = file.uri?.let { filesDao.getFile(it.uri.toString()) } ?: return@map file
                file.copy(cdnName = uploaded.cdnName, originalName = uploaded.name.ifEmpty { file.originalName }).also { it.uri = file.uri }
            }
            // a file the server did not take (its upload failed): the message is not sent, as CheckFilesMessageHandler stops one
            if (model.files.orEmpty().any { it.cdnName.isNullOrEmpty() }) {
                flow.emit(MessagesSender.SendEvent.MessageError(model.chatId, model.cid, java.io.IOException("Failed to upload all files")))
                return false
            }
        }
        return super.handle(model, flow, owner)
    }
}
