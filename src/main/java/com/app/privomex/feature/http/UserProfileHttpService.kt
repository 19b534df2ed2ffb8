package com.app.privomex.feature.http

/**
 * UserProfileHttpService class is for getting User profile API call and response
 */
class UserProfileHttpService
