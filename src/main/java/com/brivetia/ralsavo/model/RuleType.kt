package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

/** The match kinds of a custom rule; value is the core's route-rule field name. */
enum class RuleType(val value: String, override val displayNameRes: Int) : Labeled {
    DOMAIN("domain", R.string.model_rule_type_domain),
    DOMAIN_SUFFIX("domain_suffix", R.string.model_rule_type_domain_suffix),
    DOMAIN_KEYWORD("domain_keyword", R.string.model_rule_type_domain_keyword),
    IP_CIDR("ip_cidr", R.string.model_rule_type_ip_cidr),
    GEOIP("geoip", R.string.model_rule_type_geoip),
    GEOSITE("geosite", R.string.model_rule_type_geosite),
    PROCESS_NAME("process_name", R.string.model_rule_type_process_name),
    PORT("port", R.string.model_rule_type_port),
}
