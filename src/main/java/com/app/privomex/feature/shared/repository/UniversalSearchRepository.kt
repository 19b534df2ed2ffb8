package com.app.privomex.feature.shared.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.app.privomex.feature.shared.base.BaseRepository

@StabilityInferred(parameters = 0)
class UniversalSearchRepository : BaseRepository() {
}
