package com.app.foodmandu.feature.http

import com.app.foodmandu.feature.http.HomeCategoriesHttpService.HomeCategoryDBInsertionListener
import com.app.foodmandu.mvpArch.feature.preferredLocation.NavigateToHomeCallback

class HomeCategoryInsertionCallback(val callback: NavigateToHomeCallback) : HomeCategoryDBInsertionListener
