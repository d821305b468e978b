package com.brivetia.ralsavo.repository

import app.dns.DnsResolver

/** The pre-resolved addresses (DnsResolver's cache) of each profile's servers. */
class DnsResolveStore(private val repository: ConfigRepository) {
    /** Forgets the addresses of [profileId]'s server names (read from its config while it is still there). */
    fun removeAllForProfile(profileId: String) {
        val config = repository.loadConfig(profileId) ?: return
        val hosts = (config.outbounds.orEmpty() + config.endpoints.orEmpty()).mapNotNull { it.server }
        DnsResolver.getInstance(repository.context).forget(hosts)
    }
}
