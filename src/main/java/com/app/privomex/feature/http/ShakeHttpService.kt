package com.app.foodmandu.feature.http

class ShakeHttpService
{
    interface ShakeHttpServiceListener
    {
    }

    interface ShakeClaimHttpServiceListener
    {
    }
}
