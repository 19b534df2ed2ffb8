/*
 * Presenter for WebViewActivity that adds nothing to BasePresenter.
 */
package com.app.foodmandu.mvpArch.feature.webView.webViewActivity

import com.app.foodmandu.feature.shared.base.BasePresenter

class WebViewActivityPresenter : BasePresenter<WebViewActivityView>() {
}
