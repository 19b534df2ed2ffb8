/*
 * When invoked, points the chat fragment's lazily created download delegate back at that fragment
 * as its listener, registers the delegate's receiver for download-complete broadcasts, then starts
 * downloading the stored url under the stored file name. Each getValue call reads the same lazy
 * instance.
 */
package com.synevik.library.ui.screens.chat.chat;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.synevik.library.utils.upload_download.DownloaderDelegate;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadStarter implements Function0 {
    public final String fileName;

    public final HcChatFragment chatFragment;

    public final boolean openAfterDownload;

    public final String url;

    public DownloadStarter(HcChatFragment chatFragment, String url, String fileName,
                           boolean openAfterDownload) {
        this.chatFragment = chatFragment;
        this.url = url;
        this.fileName = fileName;
        this.openAfterDownload = openAfterDownload;
    }

    @Override
    public final Object invoke() {
        Lazy<DownloaderDelegate> downloaderDelegateLazy = this.chatFragment.downloaderDelegate;
        // Set before download starts, so the fragment is already the listener when the download is
        // started.
        downloaderDelegateLazy.getValue().listener = this.chatFragment;

        DownloaderDelegate downloaderDelegate = downloaderDelegateLazy.getValue();
        Context context = downloaderDelegate.context;
        // Without a context, no receiver is registered, but the download is still requested below.
        if (context != null) {
            ContextCompat.registerReceiver(context, downloaderDelegate.receiver,
                    new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED);
        }
        downloaderDelegateLazy.getValue().download(this.url, this.fileName, this.openAfterDownload);
        // Function0 must return a value, so Unit stands in for none.
        return Unit.INSTANCE;
    }
}
