package com.app.foodmandu.util.responseHandler

class EmptyResponseHandler
