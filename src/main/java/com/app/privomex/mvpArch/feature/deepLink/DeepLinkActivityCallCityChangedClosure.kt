package com.app.foodmandu.mvpArch.feature.deepLink

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

class DeepLinkActivityCallCityChangedClosure(val activity: DeepLinkActivity) : HomeCategoriesHttpService.HomeCategoriesListener {

    /**
     * Listener callback for successful HomeCategories call
     */
    override fun onSuccess() {
        activity.openMainScreen()
    }

    /**
     * Listener callback for failure in HomeCategories call
     * @param errorBody the error body response
     */
    override fun onError(errorBody: String) {
        activity.openMainScreen()
    }
}
