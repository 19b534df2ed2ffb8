/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.app.foodmandu.view.foodfest.libs.constants

class FestConstants
