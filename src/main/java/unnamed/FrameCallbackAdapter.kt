/*
 * Wraps ServiceSession.scheduleFrameEndCallback as a FrameCallbackFunction. Equality and hash come
 * from that bound method reference, so adapters over the same scheduler compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

private class FrameCallbackAdapter(private val scheduler: ServiceSession) : FrameCallbackFunction, FunctionAdapter {
    override fun equals(other: Any?) = other is FrameCallbackFunction && other is FunctionAdapter

            && functionDelegate == (other as FunctionAdapter).functionDelegate

    override val functionDelegate get() = scheduler::scheduleFrameEndCallback

    override fun hashCode() = functionDelegate.hashCode()
}
