package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

/** The core's clash mode: rule based, or everything through the proxy, or everything direct. */
enum class RoutingMode(val clashMode: String, override val displayNameRes: Int) : Labeled {
    RULE("Rule", R.string.model_routing_mode_rule),
    GLOBAL_PROXY("Global", R.string.model_routing_mode_global_proxy),
    GLOBAL_DIRECT("Direct", R.string.model_routing_mode_global_direct),
}
