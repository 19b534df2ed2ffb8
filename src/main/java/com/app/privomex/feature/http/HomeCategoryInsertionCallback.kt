package com.app.privomex.feature.http

import com.app.privomex.feature.http.HomeCategoriesHttpService.HomeCategoryDBInsertionListener
import com.app.privomex.mvpArch.feature.preferredLocation.NavigateToHomeCallback

class HomeCategoryInsertionCallback(val callback: NavigateToHomeCallback) : HomeCategoryDBInsertionListener
