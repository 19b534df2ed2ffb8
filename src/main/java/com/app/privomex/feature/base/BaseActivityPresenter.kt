package com.app.privomex.feature.base

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class BaseActivityPresenter : MvpBasePresenter<BaseActivityView>()
