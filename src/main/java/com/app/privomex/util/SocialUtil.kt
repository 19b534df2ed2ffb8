/*
 * Declares an empty singleton with no members.
 */
package com.app.foodmandu.util

object SocialUtil
