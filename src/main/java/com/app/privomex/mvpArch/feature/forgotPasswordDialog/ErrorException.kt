package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

// An error answer of the server: its HTTP status code and the message it sent.
class ErrorException(val code: Int, override val message: String) : Exception(message)
