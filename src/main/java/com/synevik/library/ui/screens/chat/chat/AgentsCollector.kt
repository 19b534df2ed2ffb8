package com.synevik.library.ui.screens.chat.chat

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class AgentsCollector(
    private val fragment: HcChatFragment
) : FlowCollector<List<Agent?>?> {

    override suspend fun emit(agents: List<Agent?>?) {
        val toolbar = fragment.binding!!.toolbar
        with(toolbar.binding) {
            agentsContainer.visibility = View.VISIBLE
            agentsNamesText.visibility = View.VISIBLE
            statusText.visibility = View.GONE

            if (agents != null) {
                agentsView.setAgents(agents)
            }

            val names = agentsView.agentsNames
            agentsNamesText.text = names
            toolbar.status = names
        }
    }
}
