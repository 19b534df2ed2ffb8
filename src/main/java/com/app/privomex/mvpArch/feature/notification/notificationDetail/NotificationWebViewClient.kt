/*
 * WebView client that stops link navigation inside the notification page and opens the requested
 * URL through Routes as a URL menu entry instead.
 */
package com.app.foodmandu.mvpArch.feature.notification.notificationDetail

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.foodmandu.enums.MenuType
import com.app.foodmandu.util.routes.Routes

class NotificationWebViewClient(private val activity: NotificationDetailActivity) : WebViewClient(){

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Routes.openWebViewWithUrl(
            activity,
            MenuType.URL,
            request.url.toString(),
            ""
        )
        // Returning true tells the WebView not to load the URL itself.
        return true
    }
}
