package com.app.privomex.feature.UniversalSearch

class SuggestionModel {
    var title: String? = null
    var subtitle: String? = null
}
