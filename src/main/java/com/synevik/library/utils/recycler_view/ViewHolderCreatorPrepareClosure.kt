/*
 * Counts holders made outside: each view type received adds one to createdCounts, with an unseen
 * type starting from 0, until the channel closes.
 */
package com.synevik.library.utils.recycler_view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class ViewHolderCreatorPrepareClosure(
    private val creator: ViewHolderCreator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        creator.viewTypeChannel.consumeEach {
            val viewType = it.viewType
            val createdCounts = creator.createdCounts
            createdCounts.put(viewType, createdCounts.get(viewType) + 1)
        }
    }
}
