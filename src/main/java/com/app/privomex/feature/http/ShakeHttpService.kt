/*
 * Groups two listener interfaces for shake requests; the claim listener receives a nullable code
 * and note.
 */
package com.app.foodmandu.feature.http

class ShakeHttpService
{
    interface ShakeHttpServiceListener
    {
    }

    interface ShakeClaimHttpServiceListener
    {
        fun onClaimResult(code: String?, note: String?)
    }
}
