package com.synevik.library.utils.upload_download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

/**
 * Downloads a chat file into the Downloads folder with the system DownloadManager. [receiver]
 * (registered by the caller for DOWNLOAD_COMPLETE) tells [listener] when one of its downloads is done.
 */
class DownloaderDelegate(@JvmField val context: Context?) {

    interface Listener {
        /** [uri] is null when the download failed. */
        fun onFileDownloaded(uri: Uri?, openAfterDownload: Boolean)
    }

    @JvmField
    var listener: Listener? = null

    /** Download id -> whether the file opens once it is there. */
    private val downloads = HashMap<Long, Boolean>()

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val openAfterDownload = downloads.remove(id) ?: return
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            listener?.onFileDownloaded(manager.getUriForDownloadedFile(id), openAfterDownload)
        }
    }

    fun download(url: String, fileName: String, openAfterDownload: Boolean) {
        val context = context ?: return
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloads[manager.enqueue(request)] = openAfterDownload
    }
}
