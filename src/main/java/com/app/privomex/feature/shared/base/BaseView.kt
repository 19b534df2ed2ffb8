/*
 * Contract presenters call for messages, progress display, connectivity checks and a nullable
 * Context.
 */
package com.app.foodmandu.feature.shared.base

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BaseView: MvpView {
    fun showMessage(message: String?)
    fun showProgress()
    fun hideProgress()
    fun isOnline(): Boolean
    fun getContext(): Context?
}
