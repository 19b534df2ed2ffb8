/*
 * Holds an optional UserDetail in a private field, readable only inside the class.
 */
package com.app.foodmandu.model.event

import com.app.foodmandu.model.UserDetail

class DetailNavEvent(private val userDetail: UserDetail?)
