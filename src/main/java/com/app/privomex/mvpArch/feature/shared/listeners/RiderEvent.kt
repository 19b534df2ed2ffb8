package com.app.privomex.mvpArch.feature.shared.listeners

class RiderEvent
