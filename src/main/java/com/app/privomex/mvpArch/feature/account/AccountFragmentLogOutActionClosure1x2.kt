/*
 * Implements the home categories listener with empty handlers, so both success and error are
 * ignored.
 */
package com.app.foodmandu.mvpArch.feature.account

import com.app.foodmandu.feature.http.HomeCategoriesHttpService

class AccountFragmentLogOutActionClosure1x2 : HomeCategoriesHttpService.HomeCategoriesListener {

    override fun onSuccess() {

    }

    override fun onError(errorMessage: String) {

    }

}
