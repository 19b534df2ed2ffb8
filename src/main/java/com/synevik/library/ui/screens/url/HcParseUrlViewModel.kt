/*
 * Runs a URL through HcParseUrlUseCase inside a coroutine and publishes Loading, then either Data
 * or Error, on viewState for an observer to act on.
 */
package com.synevik.library.ui.screens.url

import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.ui.models.url.ParsedUrl
import com.synevik.library.utils.live_data.LiveEvent
import kotlinx.coroutines.launch

internal class HcParseUrlViewModel(
    private val useCase: HcParseUrlUseCase
) : BaseViewModel() {

    val viewState = LiveEvent<HcParseUrlViewState>()

    fun parseUrl(url: String) {
        launch {
            try {
                viewState.setValue(HcParseUrlViewState.Loading)

                val parsedUrl = useCase.parseUrl(url)

                viewState.setValue(HcParseUrlViewState.Data(parsedUrl))
            } catch (e: Exception) {
                // Any exception still yields a ParsedUrl, made of the raw url typed UNKNOWN with
                // its remaining fields null, so observers can treat it as a plain link.
                viewState.setValue(HcParseUrlViewState.Error(
                    url = ParsedUrl(url, ParsedUrl.Type.UNKNOWN, null, null, null),
                    error = e
                ))
            }
        }
    }
}
