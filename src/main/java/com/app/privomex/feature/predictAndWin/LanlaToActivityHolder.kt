package com.app.foodmandu.feature.predictAndWin

// The predictions screen the match list is loaded for.
class LanlaToActivityHolder(val activity: LanlaToActivity)
