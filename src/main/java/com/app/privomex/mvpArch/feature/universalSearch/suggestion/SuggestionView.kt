/*
 * Declares a view contract that adds no methods beyond those BaseView defines.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.suggestion

import com.app.foodmandu.feature.shared.base.BaseView

interface SuggestionView : BaseView
