/*
 * An empty repository that adds no members to what it inherits from BaseRepository.
 */
package com.app.foodmandu.feature.shared.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BaseRepository

@StabilityInferred(parameters = 0)
class UniversalSearchRepository : BaseRepository() {
}
