package com.app.privomex.feature.shared.repository

class FeedbackRepository {

}
