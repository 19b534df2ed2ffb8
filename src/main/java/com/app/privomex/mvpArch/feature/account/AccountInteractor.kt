package com.app.foodmandu.mvpArch.feature.account

class AccountInteractor
