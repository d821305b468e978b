package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

/** Where traffic that no rule matched goes in rule mode. */
enum class DefaultRule(val outboundTag: String, override val displayNameRes: Int) : Labeled {
    PROXY("proxy", R.string.model_default_rule_proxy),
    DIRECT("direct", R.string.model_default_rule_direct),
    BLOCK("block", R.string.model_default_rule_block),
}
