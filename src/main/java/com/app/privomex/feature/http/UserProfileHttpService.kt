package com.app.foodmandu.feature.http

/**
 * UserProfileHttpService class is for getting User profile API call and response
 */
class UserProfileHttpService
