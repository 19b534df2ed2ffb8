package com.app.privomex.feature.foodfest.service.responseHandler

class ARResponseHandler {

}
