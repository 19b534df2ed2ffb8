/*
 * Declares a class with no fields, told apart only by its type.
 */
package com.app.foodmandu.model.event

class OrderDetailEvent
