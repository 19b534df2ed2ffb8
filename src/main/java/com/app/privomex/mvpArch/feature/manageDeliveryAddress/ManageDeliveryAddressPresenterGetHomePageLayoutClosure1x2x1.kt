/*
 * Carries a HomePageDataListener into code that expects a HomeCategoryDBInsertionListener, and
 * declares no members beyond that property.
 */
package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

class ManageDeliveryAddressPresenterGetHomePageLayoutClosure1x2x1(
    val fragmentListener: HomePageDataListener
) : HomeCategoriesHttpService.HomeCategoryDBInsertionListener
