package com.brivetia.ralsavo.viewmodel

/** The test a state flow's value must pass (kind 0: the flag is set, e.g. the service has stopped). */
internal class StatePredicate(@Suppress("UNUSED_PARAMETER") kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value == true
}
