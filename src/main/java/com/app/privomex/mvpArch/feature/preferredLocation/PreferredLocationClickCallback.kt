package com.app.foodmandu.mvpArch.feature.preferredLocation

// The location chosen on the preferred-location screen is told its home page is stored (SingleSubscriptionAction 22).
typealias PreferredLocationClickCallback = PreferredLocationActivityClickCallback

// The same listener as SwitchFunction 25 hands it to the home page task.
typealias PreferredLocationActivityOnClick = PreferredLocationActivityClickCallback
