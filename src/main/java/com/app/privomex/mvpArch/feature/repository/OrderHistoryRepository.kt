/*
 * Order history repository with no members beyond BaseRepository.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository

class OrderHistoryRepository : BaseRepository()
