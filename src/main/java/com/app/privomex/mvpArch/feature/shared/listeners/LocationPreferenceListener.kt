package com.app.foodmandu.mvpArch.feature.shared.listeners

interface LocationPreferenceListener
