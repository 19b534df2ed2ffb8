/*
 * Empty class with a no-argument primary constructor and no members.
 */
package com.app.foodmandu.feature.analytics

class EventTrackingConstant() {
}
