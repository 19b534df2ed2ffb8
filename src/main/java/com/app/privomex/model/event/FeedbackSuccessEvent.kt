/*
 * Holds one review position as an immutable integer.
 */
package com.app.foodmandu.model.event

class FeedbackSuccessEvent(val reviewPosition: Int)
