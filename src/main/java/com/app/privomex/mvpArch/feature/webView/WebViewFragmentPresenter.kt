/*
 * Presenter for the web view screen, adding nothing to BasePresenter.
 */
package com.app.foodmandu.mvpArch.feature.webView

import com.app.foodmandu.feature.shared.base.BasePresenter

class WebViewFragmentPresenter : BasePresenter<WebViewFragmentView>() {

}
