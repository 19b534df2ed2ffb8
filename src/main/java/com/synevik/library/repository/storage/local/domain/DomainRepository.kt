package com.synevik.library.repository.storage.local.domain

/** The organisation's sub-domain of synevik.com that the REST API and the socket use. */
interface DomainRepository {
    fun get(): String?

    fun save(domain: String?)
}
