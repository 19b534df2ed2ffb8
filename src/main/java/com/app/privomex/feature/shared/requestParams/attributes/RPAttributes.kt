/*
 * Declares a class with no members or state of its own.
 */
package com.app.foodmandu.feature.shared.requestParams.attributes

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RPAttributes {
}
