/*
 * Coroutine body that drains the creator's creation channel, calling createItem with each
 * wrapper's holder creator and view type until the channel closes or the coroutine is cancelled.
 */
package com.synevik.library.utils.recycler_view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class ViewHolderCreatorPrepareClosure3(
    private val creator: ViewHolderCreator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        creator.creationChannel.consumeEach { wrapper ->
            creator.createItem(wrapper.holderCreator, wrapper.viewType)
        }
    }
}
