package com.app.privomex.feature.shared.repository

import com.app.privomex.model.SuggestCategoryModel
import com.google.gson.reflect.TypeToken

class HostActivityTagResponseType : TypeToken<List<SuggestCategoryModel>>()
