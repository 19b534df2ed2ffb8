/*
 * TypeToken subclass that keeps the List<SuggestCategoryModel> element type for Gson.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.model.SuggestCategoryModel
import com.google.gson.reflect.TypeToken

class HostActivityTagResponseType : TypeToken<List<SuggestCategoryModel>>()
