package com.app.privomex.feature.http

class ShakeHttpService
{
    interface ShakeHttpServiceListener
    {
    }

    interface ShakeClaimHttpServiceListener
    {
    }
}
