/*
 * View contract for the web view screen, adding nothing to BaseView.
 */
package com.app.foodmandu.mvpArch.feature.webView

import com.app.foodmandu.feature.shared.base.BaseView

interface WebViewFragmentView : BaseView
