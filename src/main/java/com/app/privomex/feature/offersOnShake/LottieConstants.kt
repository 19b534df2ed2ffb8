/*
 * Declares an empty LottieConstants class with no members.
 */
package com.app.foodmandu.feature.offersOnShake

class LottieConstants
