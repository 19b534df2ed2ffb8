/*
 * States a URL parse moves through; Error carries a fallback ParsedUrl alongside the thrown
 * exception.
 */
package com.synevik.library.ui.screens.url

import com.synevik.library.ui.models.url.ParsedUrl

sealed class HcParseUrlViewState {
    class Data(val data: ParsedUrl) : HcParseUrlViewState()
    class Error(val url: ParsedUrl, val error: Exception) : HcParseUrlViewState()
    data object Loading : HcParseUrlViewState()
}
