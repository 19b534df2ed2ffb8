/*
 * Updates the chat toolbar from each emitted agents list. It shows the agents views, hides the
 * status text, and writes the agents' combined names to both the names label and the toolbar
 * status.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import com.synevik.library.ui.models.chat.HcUserModel

import kotlinx.coroutines.flow.FlowCollector

internal class AgentsCollector(
    private val fragment: HcChatFragment
) : FlowCollector<List<HcUserModel?>?> {

    override suspend fun emit(agents: List<HcUserModel?>?) {
        // Throws if the fragment's view binding is null when a value arrives.
        val toolbar = fragment.binding!!.toolbar
        with(toolbar.binding) {
            agentsContainer.visibility = View.VISIBLE
            agentsNamesText.visibility = View.VISIBLE
            statusText.visibility = View.GONE

            // A null list keeps the agents set earlier, but their names are still reread and
            // rewritten below.
            if (agents != null) {
                this.agents.setAgents(agents)
            }

            val names = this.agents.agentsNames
            agentsNamesText.text = names
            toolbar.status = names
        }
    }
}
