package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.model.TrendingResponse
import com.google.gson.reflect.TypeToken

/** Gson TypeToken for List<TrendingResponse> deserialization */
class UniversalSearchActivityParseDataClosure : TypeToken<List<TrendingResponse>>()
