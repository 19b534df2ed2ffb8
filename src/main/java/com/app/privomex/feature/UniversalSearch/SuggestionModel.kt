/*
 * Holds a search suggestion's optional title and subtitle, both initially null.
 */
package com.app.foodmandu.feature.UniversalSearch

class SuggestionModel {
    var title: String? = null
    var subtitle: String? = null
}
