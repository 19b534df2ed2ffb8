package com.app.privomex.feature.shared.repository

import com.app.privomex.feature.shared.base.BaseRepository

class CategoryListRepository : BaseRepository()
