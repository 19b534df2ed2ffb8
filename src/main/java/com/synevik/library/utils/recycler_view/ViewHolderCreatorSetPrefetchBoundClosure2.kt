/*
 * Coroutine body that sends one ViewHolderWrapper with the view type, prefetch count and holder
 * creator into the creator's request channel, suspending until the channel accepts it.
 */
package com.synevik.library.utils.recycler_view

import kotlinx.coroutines.CoroutineScope

internal class ViewHolderCreatorSetPrefetchBoundClosure2(
    private val creator: ViewHolderCreator,
    private val holderCreator: HolderCreator,
    private val viewType: Int,
    private val prefetchCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        creator.requestChannel.send(ViewHolderCreator.ViewHolderWrapper(viewType, prefetchCount, holderCreator))
    }
}
