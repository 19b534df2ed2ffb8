/*
 * Declares an empty class with no fields, methods or state.
 */
package com.app.foodmandu.network

class TokenUtil
