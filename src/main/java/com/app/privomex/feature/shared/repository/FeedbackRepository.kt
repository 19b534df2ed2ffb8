/*
 * Declares a class with no members and no supertype.
 */
package com.app.foodmandu.feature.shared.repository

class FeedbackRepository {

}
