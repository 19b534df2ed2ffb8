package com.app.privomex.model.response

class EmptyMessageResponse
