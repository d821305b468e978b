package com.brivetia.ralsavo.repository.config

import android.content.Context
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.ConfigRepository

/** Outbounds as the core runs them. */
object OutboundFixer {
    /** [outbound] for a runtime config; null for the types that are no node to run on their own (groups, direct, block, dns). */
    @JvmStatic
    fun buildForRuntime(@Suppress("UNUSED_PARAMETER") context: Context, outbound: Outbound): Outbound? =
        if (outbound.type in ConfigRepository.NON_NODE_TYPES || outbound.tag.isBlank()) null else outbound
}
