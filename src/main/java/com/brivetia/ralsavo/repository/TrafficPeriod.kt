package com.brivetia.ralsavo.repository

/** The span the traffic statistics screen sums over. */
enum class TrafficPeriod { TODAY, THIS_WEEK, THIS_MONTH, ALL_TIME }
