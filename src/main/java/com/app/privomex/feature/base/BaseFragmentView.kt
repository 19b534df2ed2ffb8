/*
 * Marker view type for fragments, adding nothing beyond Mosby's MvpView contract.
 */
package com.app.foodmandu.feature.base

import com.hannesdorfmann.mosby3.mvp.MvpView

interface BaseFragmentView: MvpView
