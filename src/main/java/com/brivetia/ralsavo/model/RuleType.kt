package com.brivetia.ralsavo.model

/** The match kinds of a custom rule; value is the core's route-rule field name. */
enum class RuleType(val value: String) {
    DOMAIN("domain"),
    DOMAIN_SUFFIX("domain_suffix"),
    DOMAIN_KEYWORD("domain_keyword"),
    IP_CIDR("ip_cidr"),
    GEOIP("geoip"),
    GEOSITE("geosite"),
    PROCESS_NAME("process_name"),
    PORT("port"),
}
