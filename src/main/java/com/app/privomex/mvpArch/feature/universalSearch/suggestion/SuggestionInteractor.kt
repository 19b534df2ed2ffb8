/*
 * Declares an empty interactor class with no members, state or behaviour.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.suggestion

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SuggestionInteractor
