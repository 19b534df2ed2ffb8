/*
 * Sends one outside-created view type to the creator's one-slot channel, suspending until the
 * counting loop has room.
 */
package com.synevik.library.utils.recycler_view

import kotlinx.coroutines.CoroutineScope

internal class ViewHolderCreatorItemCreatedOutsideClosure(
    private val creator: ViewHolderCreator,
    private val viewType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        creator.viewTypeChannel.send(ViewType(viewType))
    }
}
