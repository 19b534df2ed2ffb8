/*
 * Declares a presenter that adds no members of its own, so everything it does comes from
 * BasePresenter, bound to SuggestionView.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.suggestion

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BasePresenter

@StabilityInferred(parameters = 0)
class SuggestionPresenter : BasePresenter<SuggestionView>()
