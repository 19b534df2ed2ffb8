/*
 * View contract for activities that declares nothing beyond BaseView.
 */
package com.app.foodmandu.feature.base

import com.app.foodmandu.feature.shared.base.BaseView

interface BaseActivityView :
BaseView
