/*
 * Declares a class with no properties, so it carries no response fields.
 */
package com.app.foodmandu.model.response

class EmptyMessageResponse
