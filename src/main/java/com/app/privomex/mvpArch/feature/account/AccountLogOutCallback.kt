package com.app.foodmandu.mvpArch.feature.account

// Told when the account's logout request (SingleSubscriptionAction kind 9) is over.
interface AccountLogOutCallback
