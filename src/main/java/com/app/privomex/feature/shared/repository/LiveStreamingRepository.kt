/*
 * An empty class with no fields, methods or superclass of its own.
 */
package com.app.foodmandu.feature.shared.repository

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LiveStreamingRepository {
}
