package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

/** Where traffic matched by a rule, rule set, app rule or app group goes. */
enum class RuleSetOutboundMode(val value: String, override val displayNameRes: Int) : Labeled {
    PROXY("proxy", R.string.model_outbound_mode_proxy),
    DIRECT("direct", R.string.model_outbound_mode_direct),
    BLOCK("block", R.string.model_outbound_mode_block),
    NODE("node", R.string.model_outbound_mode_node),
    PROFILE("profile", R.string.model_outbound_mode_profile),
}
