package com.app.privomex.mvpArch.feature.shared.listeners

interface UserNotificationListener
