/*
 * Declares an empty marker interface with no members of its own.
 */
package com.app.foodmandu.feature.shared.repository

interface CartChangeListener
