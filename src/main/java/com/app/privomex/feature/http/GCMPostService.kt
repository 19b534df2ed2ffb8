package com.app.privomex.feature.http

class GCMPostService {
    companion object
}
