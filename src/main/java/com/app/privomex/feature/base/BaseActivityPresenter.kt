/*
 * Mosby presenter for BaseActivityView that adds nothing to MvpBasePresenter.
 */
package com.app.foodmandu.feature.base

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class BaseActivityPresenter : MvpBasePresenter<BaseActivityView>()
