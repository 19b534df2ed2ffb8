package com.app.privomex.mvpArch.feature.webView

import com.app.privomex.feature.shared.base.BaseView

interface WebViewFragmentView : BaseView
