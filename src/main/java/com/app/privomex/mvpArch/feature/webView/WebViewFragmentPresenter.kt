package com.app.privomex.mvpArch.feature.webView

import com.app.privomex.feature.shared.base.BasePresenter

class WebViewFragmentPresenter : BasePresenter<WebViewFragmentView?>() {

}
