/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.app.foodmandu.util.prefs

class UserNameAndEmail
