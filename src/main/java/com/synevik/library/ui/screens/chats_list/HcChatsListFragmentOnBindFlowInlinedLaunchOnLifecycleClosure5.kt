/*
 * While the owner is at least STARTED, collects chat-list snapshots and applies each one to the
 * fragment's chats adapter. For each snapshot it first shows or hides the empty-list placeholder,
 * but only when the view model's state is settled. It then dispatches a DiffUtil result against
 * the adapter's current items and replaces them. Collection is cancelled below STARTED and starts
 * again when the lifecycle returns.
 */
package com.synevik.library.ui.screens.chats_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.synevik.library.utils.diff_utils.ChatsListDiffUtilCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class HcChatsListFragmentOnBindFlowInlinedLaunchOnLifecycleClosure5(
    internal val owner: LifecycleOwner,
    internal val dataFlow: Flow<List<Any>>,
    internal val fragment: HcChatsListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the owner is destroyed, so invoke does not return while
        // the lifecycle is alive.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            dataFlow.collect { data ->
                with(fragment.getChatsAdapter()) {
                    val newSize = data.size
                    val currentViewState = fragment.getViewModel().viewState.value
                    // Only settled view states toggle the empty placeholder
                    if (currentViewState is ChatsListViewState.Loaded
                        || currentViewState is ChatsListViewState.Error
                        || currentViewState is ChatsListViewState.NotInitialized
                    ) {
                        // For example, an empty snapshot shows the empty-chats state, while three
                        // chats hide the placeholder.
                        when (newSize) {
                            0 -> {
                                fragment.onEmptyChatsList()
                            }
                            else -> {
                                fragment.binding?.placeholderView?.hide()
                            }
                        }
                    }

                    val diffUtilCallback = ChatsListDiffUtilCallback(items, data)
                    val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
                    val callback = AdapterListUpdateCallback(this)
                    diffResult.dispatchUpdatesTo(callback)
                    items.clear()
                    items.addAll(data)
                }
            }
        }
    }
}
