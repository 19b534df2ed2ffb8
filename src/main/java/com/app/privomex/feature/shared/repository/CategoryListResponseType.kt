package com.app.privomex.feature.shared.repository

import com.app.privomex.model.CategoryResult
import com.google.gson.reflect.TypeToken

class CategoryListResponseType : TypeToken<List<CategoryResult>>()
