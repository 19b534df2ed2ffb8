package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

// HTTP status codes the presenters tell apart.
enum class ApiErrorCode(val code: Int) {
    UNAUTHORIZED(401)
}
