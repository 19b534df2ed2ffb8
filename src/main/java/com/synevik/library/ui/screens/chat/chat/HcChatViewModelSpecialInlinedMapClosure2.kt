/*
 * Adapts a StateFlow of users keyed by Int into a flow of filtered lists, one list per state
 * value.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Emits the users that are online and not deleted
internal class HcChatViewModelSpecialInlinedMapClosure2(
    private val upstream: StateFlow<Map<Int, HcUserModel?>>
) : Flow<List<HcUserModel>> {

    override suspend fun collect(collector: FlowCollector<List<HcUserModel>>) {
        // Null entries are dropped first; e.g. {1: online, 2: offline, 3: null} emits one user,
        // and an empty map emits an empty list.
        upstream.collect { customers ->
            collector.emit(
                customers.values.filterNotNull().filter { customer ->
                    customer.isOnline && !customer.isDeleted
                }
            )
        }
    }
}
