/*
 * Wraps one search string that holders may reassign after construction.
 */
package com.app.foodmandu.model.event

class SearchEditTextClearEvent(var search: String)
