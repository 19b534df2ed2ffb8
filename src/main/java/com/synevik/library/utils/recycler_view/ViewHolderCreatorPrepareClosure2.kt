/*
 * Raises a view type's ceiling on each request and starts creation when more holders are needed; a
 * request that is not above the current ceiling is ignored.
 */
package com.synevik.library.utils.recycler_view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

internal class ViewHolderCreatorPrepareClosure2(
    private val creator: ViewHolderCreator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        creator.requestChannel.consumeEach {
            val holderCreator = it.holderCreator
            val viewType = it.viewType
            val count = it.count

            val maxCounts = creator.maxCounts
            if (maxCounts.get(viewType) >= count) {
                return@consumeEach
            }
            maxCounts.put(viewType, count)
            // If the ceiling is raised to 5 but 5 holders already exist, nothing is queued;
            // otherwise one wrapper starts the creation chain.
            if (creator.createdCounts.get(viewType) >= count) {
                return@consumeEach
            }
            creator.scope.launch {
                creator.creationChannel.send(ViewHolderCreator.ViewHolderWrapper(viewType, 0, holderCreator))
            }
        }
    }
}
