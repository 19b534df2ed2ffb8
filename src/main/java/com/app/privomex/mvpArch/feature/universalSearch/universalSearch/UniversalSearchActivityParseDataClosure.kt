package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.TrendingResponse
import com.google.gson.reflect.TypeToken

/** Gson TypeToken for List<TrendingResponse> deserialization */
class UniversalSearchActivityParseDataClosure : TypeToken<List<TrendingResponse>>()
