/*
 * Response handler class declared with no members or behavior.
 */
package com.app.foodmandu.feature.foodfest.service.responseHandler

class ShakeHttpResponseHandler {

}
