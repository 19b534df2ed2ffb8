/*
 * TypeToken subclass that keeps List<CategoryResult>'s element type available to Gson at runtime.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.model.CategoryResult
import com.google.gson.reflect.TypeToken

class CategoryListResponseType : TypeToken<List<CategoryResult>>()
