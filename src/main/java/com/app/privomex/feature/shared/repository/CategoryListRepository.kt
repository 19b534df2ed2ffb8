/*
 * Extends BaseRepository without adding any members of its own.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository

class CategoryListRepository : BaseRepository()
