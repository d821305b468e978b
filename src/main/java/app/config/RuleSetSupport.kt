package app.config

import com.brivetia.ralsavo.model.RuleSet

/** Orders rule sets (RuleMapper's kind-5 ranking builds one). */
typealias RuleSetSorter = Comparator<RuleSet>

/** A cached outbound lookup: the [value] found for [key] (outbound [tag]), kept until [expiresAtMs]. */
data class OutboundHolder(val key: String, val tag: String, val value: Any?, val expiresAtMs: Long)
