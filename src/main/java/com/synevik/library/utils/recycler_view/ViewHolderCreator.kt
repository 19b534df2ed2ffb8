/*
 * Creates RecyclerView view holders ahead of need for each view type, up to a requested ceiling,
 * using one shared scope and three one-slot channels. The number of holders made for each type is
 * kept in createdCounts and the ceilings in maxCounts, and the loops launched by prepare read and
 * update both. prepare must therefore run before requests or outside counts can be consumed. A
 * creation starts when a ViewHolderWrapper arrives on creationChannel, and each successful
 * createItem queues the next one until the type reaches its ceiling.
 */
package com.synevik.library.utils.recycler_view

import android.content.Context
import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalCoroutinesApi
class ViewHolderCreator(
    context: Context,
    internal val scope: CoroutineScope,
    private val onItemCreated: (RecyclerView.ViewHolder, createTime: Long) -> Unit
) {

    private val containerLazy = lazy { FrameLayout(context) }
    /**
     * Each channel holds one element, so a send suspends while an earlier value is still waiting;
     * the senders run in their own launched coroutines for that reason.
     */
    internal val viewTypeChannel = Channel<ViewType>(1)
    internal val requestChannel = Channel<ViewHolderWrapper>(1)
    internal val creationChannel = Channel<ViewHolderWrapper>(1)

    internal val createdCounts = SparseIntArray()
    internal val maxCounts = SparseIntArray()

    /** Starts the loops that count the holders made outside, take prefetch requests and create the holders. */
    fun prepare() {
        scope.launch(block = ViewHolderCreatorPrepareClosure(this))
        scope.launch(block = ViewHolderCreatorPrepareClosure2(this))
        scope.launch(block = ViewHolderCreatorPrepareClosure3(this))
    }

    /** Asks for up to [count] holders of [viewType], made by [holderCreator]. */
    fun setPrefetchBound(holderCreator: HolderCreator, viewType: Int, count: Int) {
        scope.launch(block = ViewHolderCreatorSetPrefetchBoundClosure2(this, holderCreator, viewType, count))
    }

    /** Counts a holder of [viewType] that the RecyclerView made itself. */
    fun itemCreatedOutside(viewType: Int) {
        scope.launch(block = ViewHolderCreatorItemCreatedOutsideClosure(this, viewType))
    }

    suspend fun createItem(
        creatorFunction: suspend (FrameLayout, Int) -> RecyclerView.ViewHolder,
        viewType: Int
    ) {
        val createdCount = createdCounts.get(viewType) + 1
        val maxCount = maxCounts.get(viewType)

        // SparseIntArray.get returns 0 for an unknown type, so nothing is made until a ceiling is
        // set; with a ceiling of 3 and 2 made, createdCount is 3 and creation goes ahead.
        if (createdCount > maxCount) return

        val startTime: Long
        val viewHolder: RecyclerView.ViewHolder
        val endTime: Long
        // If the creator throws, the method returns without changing the counts or queuing another
        // creation, so creation for that type stops there.
        try {
            startTime = System.nanoTime()
            viewHolder = creatorFunction.invoke(containerLazy.value, viewType)
            endTime = System.nanoTime()
        } catch (e: Exception) {
            // Crash avoided
            return
        }

        // The view type is private in RecyclerView, so it is set by reflection
        RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply {
            isAccessible = true
            set(viewHolder, viewType)
        }

        createdCounts.put(viewType, createdCount)

        withContext(Dispatchers.Main) {
            onItemCreated(viewHolder, endTime - startTime)
        }

        // Queues one more creation only while the type is below its ceiling; with a ceiling of 3,
        // the third holder ends the chain.
        if (createdCount < maxCount) {
            scope.launch {
                creationChannel.send(ViewHolderWrapper(viewType, 0, creatorFunction))
            }
        }
    }

    class ViewHolderWrapper(
        val viewType: Int,
        val count: Int,
        val holderCreator: suspend (FrameLayout, Int) -> RecyclerView.ViewHolder
    )
}
