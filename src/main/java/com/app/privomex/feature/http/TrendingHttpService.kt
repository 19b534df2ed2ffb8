package com.app.privomex.feature.http

class TrendingHttpService
{



}
