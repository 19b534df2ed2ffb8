package com.app.foodmandu.mvpArch.feature.restaurantDetail

import android.os.CountDownTimer

// Waits up to 3 s for the user's position, then loads the restaurant (at once when the position arrives).
class RestaurantDetailActivityKGetRestaurantDetails1(private val activity: RestaurantDetailActivityK) :
    CountDownTimer(3000L, 1000L) {

    private var finished = false

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        if (finished) return
        finished = true
        cancel()
        activity.loadRestaurant()
    }
}
