/*
 * Notification record that Gson fills from lowercase JSON keys, with every field nullable and null
 * by default; link alone has no @Expose, so a Gson instance set to require that annotation skips
 * link.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserNotificationDTO(
	@SerializedName("id")
	@Expose
	var id: Int? = null,
	@SerializedName("messageTitle")
	@Expose
	var messageTitle:String? = null,
	@SerializedName("message")
	@Expose
	var message: String? = null,
	@SerializedName("image")
	@Expose
	var image: String? = null,
	@SerializedName("category")
	@Expose
	var category: String? = null,
	@SerializedName("sentOn")
	@Expose
	var sentOn: String? = null,
	@SerializedName("link")
	var link : InboxLink? = null
)
