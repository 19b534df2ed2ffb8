/*
 * View contract for WebViewActivity that adds nothing to BaseView.
 */
package com.app.foodmandu.mvpArch.feature.webView.webViewActivity

import com.app.foodmandu.feature.shared.base.BaseView

interface WebViewActivityView : BaseView
