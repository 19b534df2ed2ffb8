package com.app.privomex.util.responseHandler

class EmptyResponseHandler
