package com.app.privomex.feature.feedback

class FeedbackInteractor
