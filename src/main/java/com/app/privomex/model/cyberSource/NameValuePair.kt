/*
 * Declares NameValuePair as an empty class with no properties or methods.
 */
package com.app.foodmandu.model.cyberSource

class NameValuePair
