package com.app.foodmandu.util.constants

/**
 * Process-wide and mutable; it holds 0 until a token request sets it.
 */
object HttpConstants {
    /** HTTP status code of the last guest/refresh token request. */
    var tokenStatusCode: Int = 0
}
