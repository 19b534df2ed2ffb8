package com.app.privomex.model.event

class FeedbackSuccessEvent(val reviewPosition: Int)
