/*
 * A class with no payload, whose type alone identifies the event.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

class RiderEvent
