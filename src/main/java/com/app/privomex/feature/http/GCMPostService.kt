/*
 * Declares a class whose body holds only an empty companion object.
 */
package com.app.foodmandu.feature.http

class GCMPostService {
    companion object
}
