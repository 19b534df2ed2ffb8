package com.synevik.library.repository

import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.ui.models.chat.HcUserModel

/** Agents' models for the messages that name them; the agent of the customer's last chat. */
internal class AgentModelProvider(
    private val getAgentUseCase: HcGetAgentUseCase,
    private val customerRepository: CustomerRepository
) : IAgentModelProvider {

    override fun getAgentId(): Int? = customerRepository.userId

    override fun getAgentModel(id: Int): HcUserModel = getAgentUseCase(id)
}
