/*
 * Holds only the message mapper; the debug message factory lives on the interface.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper

internal class TestMessagesDelegateImpl(
    val nMessageToMessageItemMapper: NMessageToMessageItemMapper,
) : TestMessageDelegate
