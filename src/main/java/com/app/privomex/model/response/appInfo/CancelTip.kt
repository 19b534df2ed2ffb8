/*
 * Pairs a title with reason items; JSON keys match property names.
 */
package com.app.foodmandu.model.response.appInfo

data class CancelTip(
	val reasons: List<ReasonsItem>? = null,
	val title: String? = ""
)
