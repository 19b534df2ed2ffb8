package com.app.privomex.feature.analytics

class EventTrackingConstant() {
}
