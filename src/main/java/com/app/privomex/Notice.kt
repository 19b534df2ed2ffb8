/*
 * Mutable data holder for a notice's text, titles, image path, type and optional Link, with every
 * field nullable and defaulting to null.
 */
package com.app.foodmandu

import com.app.foodmandu.model.Link

data class Notice(
    var noticeId: String? = null,
    var noticeString: String? = null,
    var actionTitle: String? = null,
    var imagePath: String? = null,
    var okTitle: String? = null,
    var link: Link? = null,
    var type: String? = null,
    var title: String? = null,
    var linkText: String? = null) {

}
