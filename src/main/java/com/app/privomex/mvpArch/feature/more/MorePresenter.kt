/*
 * Declares the More presenter as a BasePresenter typed to MoreView, adding no members of its own.
 */
package com.app.foodmandu.mvpArch.feature.more

import com.app.foodmandu.feature.shared.base.BasePresenter

class MorePresenter : BasePresenter<MoreView>()
