/*
 * Keeps the saved locals and resume state of ConfigRepository.requestFullRuntimeConfigReload
 * between suspensions, and on resumption calls that function again with this object. The
 * suppressions allow the code to reach Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.brivetia.ralsavo.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [requestFullRuntimeConfigReload]; holds its saved locals between suspensions.
 */
class FullRuntimeConfigReloadContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var spilledFirst: Any? = null

    @JvmField
    var spilledSecond: Any? = null

    @JvmField
    var spilledThird: Any? = null

    @JvmField
    var spilledLong: Long = 0L

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw outcome, a value or a failure, for the resumed function to read.
        this.result = result.value
        // Sets the sign bit while keeping the lower bits, so the saved state number survives the
        // flag.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending function with this continuation to resume it
        val reload = ConfigRepository::requestFullRuntimeConfigReload as (Any?, Any?, Continuation<Any?>) -> Any?
        return reload(null, null, this)
    }
}
