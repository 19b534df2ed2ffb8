/*
 * Declares an empty feedback interactor class with no members or behavior.
 */
package com.app.foodmandu.feature.feedback

class FeedbackInteractor
