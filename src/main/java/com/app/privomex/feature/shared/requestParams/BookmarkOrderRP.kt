/*
 * An empty class with no fields or methods of its own.
 */
package com.app.foodmandu.feature.shared.requestParams

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BookmarkOrderRP {
}
