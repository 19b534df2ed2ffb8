/*
 * Stores one domain string under a single preferences key. get returns null until save is called,
 * and saving null removes the key.
 */
package com.synevik.library.repository.storage.local.domain

import android.content.SharedPreferences

/** [DomainRepository] kept in the SDK's secure preferences (hc.sdk.sp). */
class SpDomainRepository(
    private val sharedPreferences: SharedPreferences
) : DomainRepository {

    override fun get(): String? = sharedPreferences.getString(DOMAIN_KEY, null)

    override fun save(domain: String?) {
        sharedPreferences.edit().putString(DOMAIN_KEY, domain).apply()
    }

    companion object {
        private const val DOMAIN_KEY = "domain"
    }
}
