/*
 * Holds two mutable process-wide values in a singleton, readable from anywhere.
 */
package com.app.foodmandu.util

import com.app.foodmandu.model.HomeSubCategoryDTO

object GlobalUtils {

    var selectedSubCategory :HomeSubCategoryDTO? =null
    var isDataLoaded :Boolean = false
}
