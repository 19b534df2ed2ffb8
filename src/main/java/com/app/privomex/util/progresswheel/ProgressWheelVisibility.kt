/*
 * Declares an empty interface with no members.
 */
package com.app.foodmandu.util.progresswheel

interface ProgressWheelVisibility
