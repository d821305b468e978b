package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

/** The fixed outbound tags of a generated config. */
enum class OutboundTag(val tag: String, override val displayNameRes: Int) : Labeled {
    DIRECT("direct", R.string.model_default_rule_direct),
    PROXY("proxy", R.string.model_default_rule_proxy),
    BLOCK("block", R.string.model_default_rule_block),
}
